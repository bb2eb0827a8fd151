/*
 * Runs one step of an upload sequence, chosen by an integer flag, whenever this Runnable is
 * executed. Flags 0, 1, 10 to 13 and the default case first build a text payload. They do it
 * either by reading every row of a local SQLite table into model objects or by taking a list from
 * a host helper. They join the fields into one string, store it in the host's pendingPath and
 * queue a TokenRequest on the shared Volley queue. Flags 2 to 9 queue a request without building a
 * payload. Replies and failures go to handler objects that receive this task and a numeric code.
 * When the host has no token, nothing is sent and the host's retryCount and stepIndex are set
 * instead.
 */
package backup;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.example.jazireh.Backup.BackupActivity;

import callback.ErrorHandler;
import app.database.CalorieDbHelper;
import app.tordevik.handlers.BackupSummary;
import model.BackupFull;
import model.FoodEntry;
import model.GoalEntry;
import model.UserProfile;
import model.WaterRecord;
import model.WeightRecord;
import app.network.ResponseHandler;
import app.tordevik.handlers.TrackerDbHelper;

import java.util.ArrayList;
import java.util.List;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import app.network.SharedRequestQueue;

/**
 * Keeps no state beyond the flag and the host, so each instance stands for exactly one step, and
 * running another step needs a new instance. The same instance is handed to every handler it
 * creates, which lets the callbacks reach it.
 */
public final class BackupTask implements Runnable
{
	/**
	 * Selects the branch in run(). Values 0 to 13 each have their own case, and every other value,
	 * including 14 and any negative number, falls into the default weight upload.
	 */
	public final int m_Flag;
	/**
	 * Supplies the token, the database helpers, the message values given to each request, and the
	 * shared fields pendingPath, retryCount and stepIndex that run() writes.
	 */
	public final BackupActivity activity;

	/**
	 * Only stores the arguments. Nothing is read from the host until run(), so the token check
	 * reflects the host's state at run time, not at construction.
	 */
	public BackupTask(BackupActivity host, int flag)
	{
		m_Flag = flag;
		activity = host;
	}

	/**
	 * Does a single step and returns; it never goes on to another flag itself. Every branch first
	 * checks host.token. In the null case only retryCount = 3 and a step-specific stepIndex are
	 * written, and any earlier pendingPath is left as it was.
	 */
	@Override
	public final void run()
	{
		int i = m_Flag;
		BackupActivity host = activity;
		// The typed null passed as last argument picks the matching TokenRequest constructor.
		switch (i)
		{
		case 0:
			if (host.token != null)
			{
				ArrayList<GoalEntry> dataList2 = new ArrayList<>();
				TrackerDbHelper dataRequest = host.dataRequest;
				dataList2 = new ArrayList<>();
				TrackerDbHelper goalHelper = new TrackerDbHelper(dataRequest.context, 3);
				Cursor cursor;
				// Which table is read depends on goalHelper.kind. Columns are then read by
				// position, so both tables must follow the 26-column layout below.
				switch (goalHelper.kind)
				{
				case 0:
					cursor = goalHelper.getReadableDatabase().rawQuery("SELECT*FROM tordevikDb", null);
					cursor.close();
					break;
				default:
					cursor = goalHelper.getReadableDatabase().rawQuery("SELECT*FROM hadaf_weight_calorie", null);
					break;
				}
				// On an empty result moveToFirst leaves the cursor past the end, so the loop body
				// never runs and the payload built below is an empty string, which is still sent.
				cursor.moveToFirst();
				while (!cursor.isAfterLast())
				{
					GoalEntry o = new GoalEntry();
					o.id = cursor.getInt(0);
					o.userId = cursor.getInt(1);
					o.startWeight = cursor.getFloat(2);
					o.endWeight = cursor.getFloat(3);
					o.targetWeight = cursor.getFloat(4);
					o.calorieChange = cursor.getInt(5);
					o.startDate = cursor.getString(6);
					o.endDate = cursor.getString(7);
					o.description = cursor.getString(8);
					o.createdAt = cursor.getLong(9);
					o.finishedAt = cursor.getLong(10);
					o.deadline = cursor.getLong(11);
					o.startTime = cursor.getString(12);
					o.endTime = cursor.getString(13);
					o.type = cursor.getString(14);
					o.active = cursor.getInt(15);
					o.achieved = cursor.getInt(16);
					o.details = cursor.getString(17);
					o.extraInfo = cursor.getString(18);
					o.remark = cursor.getString(19);
					o.amount = cursor.getInt(20);
					o.goalAmount = cursor.getInt(21);
					o.doneAmount = cursor.getInt(22);
					o.floatValue1 = cursor.getFloat(23);
					o.floatValue2 = cursor.getFloat(24);
					o.floatValue3 = cursor.getFloat(25);
					dataList2.add(o);
					cursor.moveToNext();
				}
				cursor.close();
				// Each goal becomes 26 values, each followed by ';', and each record ends with
				// '#'. Two rows therefore give two such groups back to back. A null string field
				// appears as the text "null" because Java string concatenation renders null that
				// way.
				StringBuilder stringBuilder = new StringBuilder();
				int itemIndex = 0;
				while (itemIndex < dataList2.size())
				{
					GoalEntry o = dataList2.get(itemIndex);
					stringBuilder.append(o.id + ";" + o.userId + ";" + o.startWeight + ";" + o.endWeight + ";" + o.targetWeight + ";" + o.calorieChange + ";" + o.startDate + ";" + o.endDate + ";" + o.description + ";" + o.createdAt + ";" + o.finishedAt + ";" + o.deadline + ";" + o.startTime + ";" + o.endTime + ";" + o.type + ";" + o.active + ";" + o.achieved + ";" + o.details + ";" + o.extraInfo + ";" + o.remark + ";" + o.amount + ";" + o.goalAmount + ";" + o.doneAmount + ";" + o.floatValue1 + ";" + o.floatValue2 + ";" + o.floatValue3 + ";");
					stringBuilder.append("#");
					++itemIndex;
				}
				// The payload is kept in host.pendingPath, which every payload-building step
				// overwrites, so it holds only the most recently serialized table.
				host.pendingPath = "";
				host.pendingPath = stringBuilder.toString();
				// Response code 1 and error code 25 are what the handlers use to recognise this
				// step.
				TokenRequest request = new TokenRequest(this, host.msgHast, new ResponseHandler(1, this), new ErrorHandler(25, this));
				RequestQueue connection = SharedRequestQueue.get(host);
				// A 30000 ms timeout with 0 retries means Volley sends the upload once and reports
				// a failure after 30 seconds without a reply, instead of sending the payload
				// again.
				request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
				connection.add(request);
				return;
			}
			// Without a token no table is read; only these two host fields change, with stepIndex
			// set to 5.
			host.retryCount = 3;
			host.stepIndex = 5;
			return;
		case 1:
			if (host.token != null)
			{
				ArrayList<FoodEntry> o = new ArrayList<>();
				SQLiteOpenHelper helper = host.uploadTask;
				o = new ArrayList<>();
				// dietuser is read by column position: column 4 goes into percent as an int and
				// column 5 into calory as a float. The table's columns must stay in this order for
				// the fields to line up.
				Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT*FROM dietuser", null);
				cursor.moveToFirst();
				while (!cursor.isAfterLast())
				{
					FoodEntry token = new FoodEntry();
					token.id = cursor.getInt(0);
					token.foodIds = cursor.getString(1);
					token.foodNames = cursor.getString(2);
					token.meal = cursor.getString(3);
					token.percent = cursor.getInt(4);
					token.calory = cursor.getFloat(5);
					token.date = cursor.getString(6);
					token.time = cursor.getString(7);
					token.gramEat = cursor.getString(8);
					token.vahedEat = cursor.getString(9);
					token.userId = cursor.getInt(10);
					token.userCaloryId = cursor.getInt(11);
					o.add(token);
					cursor.moveToNext();
				}
				// The cursor is closed before serializing. The later steps work only on the copied
				// FoodEntry list.
				cursor.close();
				StringBuilder stringBuilder = new StringBuilder();
				int itemIndex = 0;
				while (itemIndex < o.size())
				{
					FoodEntry token = o.get(itemIndex);
					// Each food entry becomes 12 values in read order. For example, id 4 through
					// userCaloryId 9 gives a group starting "4;" and ending ";9;#".
					stringBuilder.append(token.id + ";" + token.foodIds + ";" + token.foodNames + ";" + token.meal + ";" + token.percent + ";" + token.calory + ";" + token.date + ";" + token.time + ";" + token.gramEat + ";" + token.vahedEat + ";" + token.userId + ";" + token.userCaloryId + ";");
					stringBuilder.append("#");
					++itemIndex;
				}
				host.pendingPath = "";
				host.pendingPath = stringBuilder.toString();
				TokenRequest request = new TokenRequest(this, host.msgNist, new ResponseHandler(2, this), new ErrorHandler(26, this), 0);
				RequestQueue connection = SharedRequestQueue.get(host);
				request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
				connection.add(request);
				return;
			}
			host.retryCount = 3;
			host.stepIndex = 5;
			return;
		case 2:
			if (host.token != null)
			{
				// This is the only request queued without setRetryPolicy, so Volley's default
				// retry policy applies. No payload is built, so pendingPath still holds whatever
				// the previous step stored.
				TokenRequest request = new TokenRequest(this, host.msgConnect, new ResponseHandler(3, this), new ErrorHandler(27, this), (Object) null);
				SharedRequestQueue.get(host).add(request);
				return;
			}
			host.retryCount = 3;
			host.stepIndex = 3;
			return;
		case 3:
			if (host.token != null)
			{
				// Response code 5 follows code 3 of flag 2; no step in this method uses response
				// code 4.
				TokenRequest request = new TokenRequest(this, host.msgReading, new ResponseHandler(5, this), new ErrorHandler(29, this), null);
				RequestQueue connection = SharedRequestQueue.get(host);
				request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
				connection.add(request);
				return;
			}
			host.retryCount = 3;
			host.stepIndex = 0;
			return;
		case 4:
			if (host.token != null)
			{
				// From this flag on, failures go to MultiCallback instead of ErrorHandler. Its
				// code equals the flag minus 4 for flags 4 to 13 (flag 6 gives 2) and is 10 in the
				// default case. The ResponseHandler code is the flag plus 2 for flags 4 to 13
				// (flag 6 gives 8).
				TokenRequest request = new TokenRequest(this, host.msgPrepare, new ResponseHandler(6, this), new MultiCallback(0, this));
				RequestQueue connection = SharedRequestQueue.get(host);
				request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
				connection.add(request);
			}
			else
			{
				host.retryCount = 3;
				host.stepIndex = 0;
			}
			return;
		case 5:
			if (host.token != null)
			{
				// The same msgDone value is used again by flag 12, with codes 14 and 8 there
				// instead of 7 and 1.
				TokenRequest request = new TokenRequest(this, host.msgDone, new ResponseHandler(7, this), new MultiCallback(1, this), 0);
				RequestQueue connection = SharedRequestQueue.get(host);
				request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
				connection.add(request);
				return;
			}
			host.retryCount = 3;
			host.stepIndex = 2;
			return;
		case 6:
			if (host.token != null)
			{
				TokenRequest request = new TokenRequest(this, host.msgFailed, new ResponseHandler(8, this), new MultiCallback(2, this), (Object) null);
				RequestQueue connection = SharedRequestQueue.get(host);
				request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
				connection.add(request);
				return;
			}
			host.retryCount = 3;
			host.stepIndex = 3;
			return;
		case 7:
			if (host.token != null)
			{
				TokenRequest request = new TokenRequest(this, host.msgRetry, new ResponseHandler(9, this), new MultiCallback(3, this), (Object) null);
				RequestQueue connection = SharedRequestQueue.get(host);
				request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
				connection.add(request);
				return;
			}
			host.retryCount = 3;
			host.stepIndex = 0;
			return;
		case 8:
			if (host.token != null)
			{
				// This sends to the same host.msgHast as flag 0 but with codes 10 and 4, so the
				// handlers tell the two steps apart only by code. Flags 8 to 13 and the default
				// case reuse the messages of flags 0, 1 and 3 to 7 in that order.
				TokenRequest request = new TokenRequest(this, host.msgHast, new ResponseHandler(10, this), new MultiCallback(4, this), (Object) null);
				RequestQueue connection = SharedRequestQueue.get(host);
				request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
				connection.add(request);
				return;
			}
			host.retryCount = 3;
			host.stepIndex = 0;
			return;
		case 9:
			if (host.token != null)
			{
				TokenRequest request = new TokenRequest(this, host.msgNist, new ResponseHandler(11, this), new MultiCallback(5, this), (Object) null);
				RequestQueue connection = SharedRequestQueue.get(host);
				request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
				connection.add(request);
				return;
			}
			host.retryCount = 3;
			host.stepIndex = 0;
			return;
		case 10:
			// Only whether the token is present is logged, not its value.
			Log.i("robin", "token: " + (host.token != null ? "set" : "null"));
			if (host.token != null)
			{
				List<UserProfile> canal3 = new ArrayList<>();
				// The user records come from host.backupCounter.getUserRecords(); the empty list
				// created on the line above is replaced and never used.
				canal3 = host.backupCounter.getUserRecords();
				StringBuilder stringBuilder = new StringBuilder();
				int itemIndex = 0;
				while (itemIndex < canal3.size())
				{
					UserProfile status = canal3.get(itemIndex);
					// A profile is written as its first 38 fields, id to hadafDoreSineh, in column order.
					stringBuilder.append(status.id + ";" + status.name + ";" + status.phone + ";" + status.email + ";" + status.jensiyat + ";" + status.age + ";" + status.weight + ";" + status.height + ";" + status.activity + ";" + status.userSelected + ";" + status.doreKamar + ";" + status.doreBasan + ";" + status.doreRan + ";" + status.doreMoch + ";" + status.doreBazo + ";" + status.doreGardan + ";" + status.reng + ";" + status.suger + ";" + status.carb + ";" + status.salt + ";" + status.fat + ";" + status.fiber + ";" + status.protein + ";" + status.mainuser + ";" + status.hadafVazni + ";" + status.hadafVarzeshi + ";" + status.calorieInDay + ";" + status.hadafDoreKamar + ";" + status.hadafDoreBasan + ";" + status.hadafDoreBazo + ";" + status.hadafDoreRan + ";" + status.ekhtelafVazn + ";" + status.ekhtelafKamar + ";" + status.ekhtelafBasan + ";" + status.ekhtelafBazo + ";" + status.ekhtelafRan + ";" + status.ekhtelafSineh + ";" + status.hadafDoreSineh + ";");
					stringBuilder.append("#");
					++itemIndex;
				}
				host.pendingPath = "";
				host.pendingPath = stringBuilder.toString();
				// Codes 12 and 6 mark the profile upload, which goes to msgReading, the same
				// message flag 3 sends without a payload.
				TokenRequest request = new TokenRequest(this, host.msgReading, new ResponseHandler(12, this), new MultiCallback(6, this), (Object) null);
				RequestQueue connection = SharedRequestQueue.get(host);
				request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
				connection.add(request);
				return;
			}
			host.retryCount = 3;
			host.stepIndex = 0;
			return;
		case 11:
			if (host.token != null)
			{
				ArrayList<BackupFull> sdkProtocol = new ArrayList<>();
				// BackupFull is written as its 42 fields, id to regimeType.
				sdkProtocol = host.backupWriter.getAllCalori();
				StringBuilder stringBuilder = new StringBuilder();
				int itemIndex = 0;
				while (itemIndex < sdkProtocol.size())
				{
					BackupFull entry = sdkProtocol.get(itemIndex);
					stringBuilder.append(entry.id + ";" + entry.foodName + ";" + entry.workoutName + ";" + entry.reng + ";" + entry.foodCategory + ";" + entry.workoutCategory + ";" + entry.workoutPeriod + ";" + entry.meal + ";" + entry.energy + ";" + entry.protein + ";" + entry.carb + ";" + entry.fibre + ";" + entry.fat + ";" + entry.sugar + ";" + entry.salt + ";" + entry.cholesterol + ";" + entry.sodium + ";" + entry.potassium + ";" + entry.phosphorus + ";" + entry.iron + ";" + entry.calcium + ";" + entry.magnesium + ";" + entry.copper + ";" + entry.zinc + ";" + entry.selenium + ";" + entry.vitaminC + ";" + entry.biotin + ";" + entry.folicAcid + ";" + entry.pantothenicAcid + ";" + entry.b1 + ";" + entry.b2 + ";" + entry.b3 + ";" + entry.b6 + ";" + entry.b12 + ";" + entry.vitaminA + ";" + entry.vitaminD + ";" + entry.vitaminE + ";" + entry.vitaminK + ";" + entry.userId + ";" + entry.date + ";" + entry.time + ";" + entry.regimeType + ";");
					stringBuilder.append("#");
					++itemIndex;
				}
				host.pendingPath = "";
				host.pendingPath = stringBuilder.toString();
				// Codes 13 and 7 identify this payload, which goes to msgPrepare, the message flag
				// 4 sends without a body.
				TokenRequest request = new TokenRequest(this, host.msgPrepare, new ResponseHandler(13, this), new MultiCallback(7, this), (Object) null);
				RequestQueue connection = SharedRequestQueue.get(host);
				request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
				connection.add(request);
				return;
			}
			host.retryCount = 3;
			host.stepIndex = 0;
			return;
		case 12:
			if (host.token != null)
			{
				ArrayList<WaterRecord> lastSqlMetaClients = new ArrayList<>();
				CalorieDbHelper metaProfile = host.backupReader;
				// The helper's shared items list is cleared first so rows from an earlier read are
				// not sent twice. The list is then filled and used directly as the payload source,
				// so lastSqlMetaClients is the same list object as metaProfile.items.
				metaProfile.items.clear();
				Cursor enter = metaProfile.getReadableDatabase().rawQuery("SELECT*FROM table_water", null);
				enter.moveToFirst();
				while (!enter.isAfterLast())
				{
					WaterRecord water = new WaterRecord();
					water.id = enter.getInt(0);
					water.userId = enter.getInt(1);
					water.value = enter.getInt(2);
					water.date = enter.getString(3);
					water.time = enter.getString(4);
					metaProfile.items.add(water);
					enter.moveToNext();
				}
				enter.close();
				lastSqlMetaClients = metaProfile.items;
				StringBuilder stringBuilder = new StringBuilder();
				int itemIndex = 0;
				while (itemIndex < lastSqlMetaClients.size())
				{
					WaterRecord water = lastSqlMetaClients.get(itemIndex);
					// A row with id 7, userId 1, value 250, date d and time t becomes
					// "7;1;250;d;t;#".
					stringBuilder.append(water.id + ";" + water.userId + ";" + water.value + ";" + water.date + ";" + water.time + ";");
					stringBuilder.append("#");
					++itemIndex;
				}
				host.pendingPath = "";
				host.pendingPath = stringBuilder.toString();
				TokenRequest request = new TokenRequest(this, host.msgDone, new ResponseHandler(14, this), new MultiCallback(8, this), (Object) null);
				RequestQueue connection = SharedRequestQueue.get(host);
				request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
				connection.add(request);
			}
			else
			{
				host.retryCount = 3;
				// Without a token this step sets stepIndex to 2, the same value flag 5 uses.
				host.stepIndex = 2;
			}
			return;
		case 13:
			if (host.token != null)
			{
				ArrayList<BackupSummary> enter = new ArrayList<>();
				// tordevikDb is read here through hastRequest. Each row becomes 8 fields.
				SQLiteDatabase enter2 = host.hastRequest.getReadableDatabase();
				enter = new ArrayList<>();
				Cursor enter3 = enter2.rawQuery("SELECT*FROM tordevikDb", null);
				enter3.moveToFirst();
				while (!enter3.isAfterLast())
				{
					BackupSummary record = new BackupSummary();
					record.id = enter3.getInt(0);
					record.type = enter3.getString(1);
					record.userId = enter3.getInt(2);
					record.khonValue = enter3.getInt(3);
					record.kotahAsarValue = enter3.getInt(4);
					record.bolandAsarValue = enter3.getInt(5);
					record.date = enter3.getString(6);
					record.time = enter3.getString(7);
					enter.add(record);
					enter3.moveToNext();
				}
				enter3.close();
				StringBuilder stringBuilder = new StringBuilder();
				int itemIndex = 0;
				while (itemIndex < enter.size())
				{
					BackupSummary record = enter.get(itemIndex);
					// Each row becomes 8 values in column order, ending with date then time, and a
					// '#' closes the record.
					stringBuilder.append(record.id + ";" + record.type + ";" + record.userId + ";" + record.khonValue + ";" + record.kotahAsarValue + ";" + record.bolandAsarValue + ";" + record.date + ";" + record.time + ";");
					stringBuilder.append("#");
					++itemIndex;
				}
				host.pendingPath = "";
				host.pendingPath = stringBuilder.toString();
				TokenRequest request = new TokenRequest(this, host.msgFailed, new ResponseHandler(15, this), new MultiCallback(9, this), (Object) null);
				RequestQueue connection = SharedRequestQueue.get(host);
				request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
				connection.add(request);
			}
			else
			{
				host.retryCount = 3;
				// The no-token case of this step sets stepIndex to 3, as flags 2 and 6 do.
				host.stepIndex = 3;
			}
			return;
		default:
			if (host.token != null)
			{
				ArrayList<WeightRecord> weightList = new ArrayList<>();
				// weight_dorha is read through host.tokenRequest. Fields id to date are joined
				// into the payload.
				Cursor enter = host.tokenRequest.getReadableDatabase().rawQuery("SELECT*FROM weight_dorha", null);
				weightList = new ArrayList<>();
				enter.moveToFirst();
				while (!enter.isAfterLast())
				{
					WeightRecord weight = new WeightRecord();
					weight.id = enter.getInt(0);
					weight.userId = enter.getInt(1);
					weight.weight = enter.getFloat(2);
					weight.butt = enter.getFloat(3);
					weight.stomach = enter.getFloat(4);
					weight.chest = enter.getFloat(5);
					weight.leg = enter.getFloat(6);
					weight.arm = enter.getFloat(7);
					weight.time = enter.getString(8);
					weight.date = enter.getString(9);
					weight.autoAdded = enter.getInt(10);
					weightList.add(weight);
					enter.moveToNext();
				}
				enter.close();
				StringBuilder stringBuilder = new StringBuilder();
				int itemIndex = 0;
				while (itemIndex < weightList.size())
				{
					WeightRecord weight = weightList.get(itemIndex);
					// Ten values per row, id through date. time comes before date here, matching
					// the order columns 8 and 9 were read.
					stringBuilder.append(weight.id + ";" + weight.userId + ";" + weight.weight + ";" + weight.butt + ";" + weight.stomach + ";" + weight.chest + ";" + weight.leg + ";" + weight.arm + ";" + weight.time + ";" + weight.date + ";");
					stringBuilder.append("#");
					++itemIndex;
				}
				host.pendingPath = "";
				host.pendingPath = stringBuilder.toString();
				// Codes 16 and 10 are the highest used by any step here, and the payload goes to
				// msgRetry like flag 7's bodiless request.
				TokenRequest request = new TokenRequest(this, host.msgRetry, new ResponseHandler(16, this), new MultiCallback(10, this), (Object) null);
				RequestQueue connection = SharedRequestQueue.get(host);
				request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
				connection.add(request);
				return;
			}
			host.retryCount = 3;
			// The default case without a token sets stepIndex to 4, a value no other branch
			// writes.
			host.stepIndex = 4;
			return;
		}
	}
}
