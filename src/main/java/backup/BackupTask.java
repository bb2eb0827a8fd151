package backup;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.example.jazireh.Backup.BackupActivity;

import callback.ErrorHandler;
import app.database.CalorieDbHelper;
import tordevik.TordevikRecord;
import model.BackupFull;
import model.FoodEntry;
import model.GoalEntry;
import model.UserProfile;
import model.WaterRecord;
import model.WeightRecord;
import app.network.ResponseHandler;
import tag.WeightQueryTag;
import app.tordevik.handlers.TrackerDbHelper;

import java.util.ArrayList;
import java.util.List;

import t2.p_2;

/**
 * Runnable that runs one backup step chosen by m_Flag. When host.token is set, a step builds a
 * payload or a request and queues it. When host.token is null, no request goes out; the step only
 * sets retryCount to 3 and a step-specific stepIndex.
 */
public final class BackupTask implements Runnable
{
	public final int m_Flag;
	public final BackupActivity m_Host;

	public BackupTask(BackupActivity host, int flag)
	{
		m_Flag = flag;
		m_Host = host;
	}

	@Override
	public final void run()
	{
		// Flags 0 to 13 have their own cases. Flag 14 and any other value, negative ones included,
		// fall to default.
		int i = m_Flag;
		BackupActivity host = m_Host;
		// The typed null passed as last argument picks the matching TokenRequest constructor.
		switch (i)
		{
		case 0:
			if (host.token != null)
			{
				ArrayList<GoalEntry> dataList2 = new ArrayList<>();
				CalorieDbHelper dataRequest = host.dataRequest;
				dataList2 = new ArrayList<>();
				CalorieDbHelper goalHelper = new CalorieDbHelper(dataRequest.context, 3);
				Cursor cursor;
				// Which table is read depends on goalHelper.type. Columns are then read by
				// position, so both tables must follow the 26-column layout below.
				switch (goalHelper.type)
				{
				case 0:
					cursor = goalHelper.getReadableDatabase().rawQuery("SELECT*FROM tordevikDb", null);
					cursor.close();
					break;
				default:
					cursor = goalHelper.getReadableDatabase().rawQuery("SELECT*FROM hadaf_weight_calorie", null);
					break;
				}
				// On an empty result moveToFirst finds no row and isAfterLast is already true, so
				// the loop adds nothing and the payload stays empty.
				cursor.moveToFirst();
				while (!cursor.isAfterLast())
				{
					GoalEntry o = new GoalEntry();
					// SELECT * is read by column index. Adding or reordering table columns shifts
					// every field after the change.
					o.column0 = cursor.getInt(0);
					o.column1 = cursor.getInt(1);
					o.column2 = cursor.getFloat(2);
					o.column3 = cursor.getFloat(3);
					o.column4 = cursor.getFloat(4);
					o.column5 = cursor.getInt(5);
					o.column6 = cursor.getString(6);
					o.column7 = cursor.getString(7);
					o.column8 = cursor.getString(8);
					o.column9 = cursor.getLong(9);
					o.column10 = cursor.getLong(10);
					o.column11 = cursor.getLong(11);
					o.column12 = cursor.getString(12);
					o.column13 = cursor.getString(13);
					o.column14 = cursor.getString(14);
					o.column15 = cursor.getInt(15);
					o.column16 = cursor.getInt(16);
					o.column17 = cursor.getString(17);
					o.column18 = cursor.getString(18);
					o.column19 = cursor.getString(19);
					o.column20 = cursor.getInt(20);
					o.column21 = cursor.getInt(21);
					o.column22 = cursor.getInt(22);
					o.column23 = cursor.getFloat(23);
					o.column24 = cursor.getFloat(24);
					o.column25 = cursor.getFloat(25);
					dataList2.add(o);
					cursor.moveToNext();
				}
				StringBuilder stringBuilder = new StringBuilder();
				int itemIndex = 0;
				while (itemIndex < dataList2.size())
				{
					GoalEntry o = dataList2.get(itemIndex);
					// Every field is followed by ";" and every row ends with "#". For example, a
					// row 1, 2, 2.5, … gives "1;2;2.5;…;#". A null string column is written as the
					// text "null". Values are not escaped, so the layout holds only while no
					// string column contains ";" or "#".
					stringBuilder.append(o.column0 + ";" + o.column1 + ";" + o.column2 + ";" + o.column3 + ";" + o.column4 + ";" + o.column5 + ";" + o.column6 + ";" + o.column7 + ";" + o.column8 + ";" + o.column9 + ";" + o.column10 + ";" + o.column11 + ";" + o.column12 + ";" + o.column13 + ";" + o.column14 + ";" + o.column15 + ";" + o.column16 + ";" + o.column17 + ";" + o.column18 + ";" + o.column19 + ";" + o.column20 + ";" + o.column21 + ";" + o.column22 + ";" + o.column23 + ";" + o.column24 + ";" + o.column25 + ";");
					stringBuilder.append("#");
					++itemIndex;
				}
				// The empty assignment is overwritten on the next line. The result is the full
				// payload, or "" when no rows were read.
				host.pendingPath = "";
				host.pendingPath = stringBuilder.toString();
				// This call passes no trailing typed null, unlike most other cases.
				TokenRequest request = new TokenRequest(this, host.msgHast, new ResponseHandler(1, this), new ErrorHandler(25, this));
				p_2 connection = com.bumptech.glide.e_2.m(host);
				// The same retry policy is set on every queued request except the flag 2 request.
				request.setRetryPolicy(new d3.h_2(30000, 0));
				connection.a(request);
				return;
			}
			// With no token no data is read, and control passes back to the host through
			// retryCount and stepIndex.
			host.retryCount = 3;
			host.stepIndex = 5;
			return;
		case 1:
			if (host.token != null)
			{
				ArrayList<UserProfile> o = new ArrayList<>();
				SQLiteOpenHelper helper = host.uploadTask;
				o = new ArrayList<>();
				// Reads the whole dietuser table through host.uploadTask. Each row becomes 12
				// fields in the payload.
				Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT*FROM dietuser", null);
				cursor.moveToFirst();
				while (!cursor.isAfterLast())
				{
					UserProfile token = new UserProfile();
					token.column0 = cursor.getInt(0);
					token.column1 = cursor.getString(1);
					token.column2 = cursor.getString(2);
					token.column3 = cursor.getString(3);
					token.column4 = cursor.getInt(4);
					token.column5 = cursor.getFloat(5);
					token.column6 = cursor.getString(6);
					token.column7 = cursor.getString(7);
					token.column8 = cursor.getString(8);
					token.column9 = cursor.getString(9);
					token.column10 = cursor.getInt(10);
					token.column11 = cursor.getInt(11);
					o.add(token);
					cursor.moveToNext();
				}
				// The cursor is closed before serializing. The later steps work only on the copied
				// UserProfile list.
				cursor.close();
				StringBuilder stringBuilder = new StringBuilder();
				int itemIndex = 0;
				while (itemIndex < o.size())
				{
					UserProfile token = o.get(itemIndex);
					stringBuilder.append(token.column0 + ";" + token.column1 + ";" + token.column2 + ";" + token.column3 + ";" + token.column4 + ";" + token.column5 + ";" + token.column6 + ";" + token.column7 + ";" + token.column8 + ";" + token.column9 + ";" + token.column10 + ";" + token.column11 + ";");
					stringBuilder.append("#");
					++itemIndex;
				}
				host.pendingPath = "";
				host.pendingPath = stringBuilder.toString();
				TokenRequest request = new TokenRequest(this, host.msgNist, new ResponseHandler(2, this), new ErrorHandler(26, this), 0);
				p_2 connection = com.bumptech.glide.e_2.m(host);
				request.setRetryPolicy(new d3.h_2(30000, 0));
				connection.a(request);
				return;
			}
			host.retryCount = 3;
			host.stepIndex = 5;
			return;
		case 2:
			if (host.token != null)
			{
				// No retry policy is set here, so this request keeps the one it was built with.
				TokenRequest request = new TokenRequest(this, host.msgConnect, new ResponseHandler(3, this), new ErrorHandler(27, this), (Object) null);
				com.bumptech.glide.e_2.m(host).a(request);
				return;
			}
			host.retryCount = 3;
			// The fallback stepIndex differs per case (5, 3, 2, 4 or 0). Keep these values with
			// the case they belong to when the cases change.
			host.stepIndex = 3;
			return;
		case 3:
			if (host.token != null)
			{
				TokenRequest request = new TokenRequest(this, host.msgReading, new ResponseHandler(5, this), new ErrorHandler(29, this), null);
				p_2 connection = com.bumptech.glide.e_2.m(host);
				request.setRetryPolicy(new d3.h_2(30000, 0));
				connection.a(request);
				return;
			}
			host.retryCount = 3;
			host.stepIndex = 0;
			return;
		case 4:
			if (host.token != null)
			{
				// From this case on, failures go to MultiCallback instead of ErrorHandler. Its
				// number runs from 0 in this case up to 10 in default.
				TokenRequest request = new TokenRequest(this, host.msgPrepare, new ResponseHandler(6, this), new MultiCallback(0, this));
				p_2 connection = com.bumptech.glide.e_2.m(host);
				request.setRetryPolicy(new d3.h_2(30000, 0));
				connection.a(request);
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
				TokenRequest request = new TokenRequest(this, host.msgDone, new ResponseHandler(7, this), new MultiCallback(1, this), 0);
				p_2 connection = com.bumptech.glide.e_2.m(host);
				request.setRetryPolicy(new d3.h_2(30000, 0));
				connection.a(request);
				return;
			}
			host.retryCount = 3;
			host.stepIndex = 2;
			return;
		case 6:
			if (host.token != null)
			{
				TokenRequest request = new TokenRequest(this, host.msgFailed, new ResponseHandler(8, this), new MultiCallback(2, this), (Object) null);
				p_2 connection = com.bumptech.glide.e_2.m(host);
				request.setRetryPolicy(new d3.h_2(30000, 0));
				connection.a(request);
				return;
			}
			host.retryCount = 3;
			host.stepIndex = 3;
			return;
		case 7:
			if (host.token != null)
			{
				TokenRequest request = new TokenRequest(this, host.msgRetry, new ResponseHandler(9, this), new MultiCallback(3, this), (WeightQueryTag) null);
				p_2 connection = com.bumptech.glide.e_2.m(host);
				request.setRetryPolicy(new d3.h_2(30000, 0));
				connection.a(request);
				return;
			}
			host.retryCount = 3;
			host.stepIndex = 0;
			return;
		case 8:
			if (host.token != null)
			{
				TokenRequest request = new TokenRequest(this, host.msgHast, new ResponseHandler(10, this), new MultiCallback(4, this), (GoalQueryTag) null);
				p_2 connection = com.bumptech.glide.e_2.m(host);
				request.setRetryPolicy(new d3.h_2(30000, 0));
				connection.a(request);
				return;
			}
			host.retryCount = 3;
			host.stepIndex = 0;
			return;
		case 9:
			if (host.token != null)
			{
				TokenRequest request = new TokenRequest(this, host.msgNist, new ResponseHandler(11, this), new MultiCallback(5, this), (UserQueryTag) null);
				p_2 connection = com.bumptech.glide.e_2.m(host);
				request.setRetryPolicy(new d3.h_2(30000, 0));
				connection.a(request);
				return;
			}
			host.retryCount = 3;
			host.stepIndex = 0;
			return;
		case 10:
			// Logs only whether the token is present, never its value.
			Log.i("robin", "token: " + (host.token != null ? "set" : "null"));
			if (host.token != null)
			{
				List<FoodEntry> canal3 = new ArrayList<>();
				// Rows come from backupCounter rather than a direct query. An empty list gives an
				// empty payload.
				canal3 = host.backupCounter.getFoodEntries();
				StringBuilder stringBuilder = new StringBuilder();
				int itemIndex = 0;
				while (itemIndex < canal3.size())
				{
					FoodEntry status = canal3.get(itemIndex);
					// FoodEntry is written as 38 fields, column0 to column37, in that order.
					stringBuilder.append(status.column0 + ";" + status.column1 + ";" + status.column2 + ";" + status.column3 + ";" + status.column4 + ";" + status.column5 + ";" + status.column6 + ";" + status.column7 + ";" + status.column8 + ";" + status.column9 + ";" + status.column10 + ";" + status.column11 + ";" + status.column12 + ";" + status.column13 + ";" + status.column14 + ";" + status.column15 + ";" + status.column16 + ";" + status.column17 + ";" + status.column18 + ";" + status.column19 + ";" + status.column20 + ";" + status.column21 + ";" + status.column22 + ";" + status.column23 + ";" + status.column24 + ";" + status.column25 + ";" + status.column26 + ";" + status.column27 + ";" + status.column28 + ";" + status.column29 + ";" + status.column30 + ";" + status.column31 + ";" + status.column32 + ";" + status.column33 + ";" + status.column34 + ";" + status.column35 + ";" + status.column36 + ";" + status.column37 + ";");
					stringBuilder.append("#");
					++itemIndex;
				}
				host.pendingPath = "";
				host.pendingPath = stringBuilder.toString();
				TokenRequest request = new TokenRequest(this, host.msgReading, new ResponseHandler(12, this), new MultiCallback(6, this), (FoodUploadTag) null);
				p_2 connection = com.bumptech.glide.e_2.m(host);
				request.setRetryPolicy(new d3.h_2(30000, 0));
				connection.a(request);
				return;
			}
			host.retryCount = 3;
			host.stepIndex = 0;
			return;
		case 11:
			if (host.token != null)
			{
				ArrayList<BackupFull> sdkProtocol = new ArrayList<>();
				// BackupFull is written as 42 fields, column0 to column41.
				sdkProtocol = host.backupWriter.getBackupEntries();
				StringBuilder stringBuilder = new StringBuilder();
				int itemIndex = 0;
				while (itemIndex < sdkProtocol.size())
				{
					BackupFull entry = sdkProtocol.get(itemIndex);
					stringBuilder.append(entry.column0 + ";" + entry.column1 + ";" + entry.column2 + ";" + entry.column3 + ";" + entry.column4 + ";" + entry.column5 + ";" + entry.column6 + ";" + entry.column7 + ";" + entry.column8 + ";" + entry.column9 + ";" + entry.column10 + ";" + entry.column11 + ";" + entry.column12 + ";" + entry.column13 + ";" + entry.column14 + ";" + entry.column15 + ";" + entry.column16 + ";" + entry.column17 + ";" + entry.column18 + ";" + entry.column19 + ";" + entry.column20 + ";" + entry.column21 + ";" + entry.column22 + ";" + entry.column23 + ";" + entry.column24 + ";" + entry.column25 + ";" + entry.column26 + ";" + entry.column27 + ";" + entry.column28 + ";" + entry.column29 + ";" + entry.column30 + ";" + entry.column31 + ";" + entry.column32 + ";" + entry.column33 + ";" + entry.column34 + ";" + entry.column35 + ";" + entry.column36 + ";" + entry.column37 + ";" + entry.column38 + ";" + entry.column39 + ";" + entry.column40 + ";" + entry.column41 + ";");
					stringBuilder.append("#");
					++itemIndex;
				}
				host.pendingPath = "";
				host.pendingPath = stringBuilder.toString();
				TokenRequest request = new TokenRequest(this, host.msgPrepare, new ResponseHandler(13, this), new MultiCallback(7, this), (FullBackupUploadTag) null);
				p_2 connection = com.bumptech.glide.e_2.m(host);
				request.setRetryPolicy(new d3.h_2(30000, 0));
				connection.a(request);
				return;
			}
			host.retryCount = 3;
			host.stepIndex = 0;
			return;
		case 12:
			if (host.token != null)
			{
				ArrayList<WaterRecord> lastSqlMetaClients = new ArrayList<>();
				TrackerDbHelper metaProfile = host.backupReader;
				// records belongs to the helper and is cleared first. Without this, a repeated run
				// would append the table again after the previous rows.
				metaProfile.records.clear();
				Cursor enter = metaProfile.getReadableDatabase().rawQuery("SELECT*FROM table_water", null);
				enter.moveToFirst();
				while (!enter.isAfterLast())
				{
					WaterRecord water = new WaterRecord();
					water.column0 = enter.getInt(0);
					water.column1 = enter.getInt(1);
					water.column2 = enter.getInt(2);
					water.column3 = enter.getString(3);
					water.column4 = enter.getString(4);
					metaProfile.records.add(water);
					enter.moveToNext();
				}
				enter.close();
				// This is the helper's own list, not a copy. After this step the helper still
				// holds the rows just read.
				lastSqlMetaClients = metaProfile.records;
				StringBuilder stringBuilder = new StringBuilder();
				int itemIndex = 0;
				while (itemIndex < lastSqlMetaClients.size())
				{
					WaterRecord water = lastSqlMetaClients.get(itemIndex);
					// Five fields per water row. For example, 3, 250, 1, "a", "b" gives
					// "3;250;1;a;b;#".
					stringBuilder.append(water.column0 + ";" + water.column1 + ";" + water.column2 + ";" + water.column3 + ";" + water.column4 + ";");
					stringBuilder.append("#");
					++itemIndex;
				}
				host.pendingPath = "";
				host.pendingPath = stringBuilder.toString();
				TokenRequest request = new TokenRequest(this, host.msgDone, new ResponseHandler(14, this), new MultiCallback(8, this), (WaterUploadTag) null);
				p_2 connection = com.bumptech.glide.e_2.m(host);
				request.setRetryPolicy(new d3.h_2(30000, 0));
				connection.a(request);
			}
			else
			{
				host.retryCount = 3;
				host.stepIndex = 2;
			}
			return;
		case 13:
			if (host.token != null)
			{
				ArrayList<TordevikRecord> enter = new ArrayList<>();
				// tordevikDb is read here through hastRequest. Each row becomes 8 fields.
				SQLiteDatabase enter2 = host.hastRequest.getReadableDatabase();
				enter = new ArrayList<>();
				Cursor enter3 = enter2.rawQuery("SELECT*FROM tordevikDb", null);
				enter3.moveToFirst();
				while (!enter3.isAfterLast())
				{
					TordevikRecord record = new TordevikRecord();
					record.column0 = enter3.getInt(0);
					record.column1 = enter3.getString(1);
					record.column2 = enter3.getInt(2);
					record.column3 = enter3.getInt(3);
					record.column4 = enter3.getInt(4);
					record.column5 = enter3.getInt(5);
					record.column6 = enter3.getString(6);
					record.column7 = enter3.getString(7);
					enter.add(record);
					enter3.moveToNext();
				}
				enter3.close();
				StringBuilder stringBuilder = new StringBuilder();
				int itemIndex = 0;
				while (itemIndex < enter.size())
				{
					TordevikRecord record = enter.get(itemIndex);
					stringBuilder.append(record.column0 + ";" + record.column1 + ";" + record.column2 + ";" + record.column3 + ";" + record.column4 + ";" + record.column5 + ";" + record.column6 + ";" + record.column7 + ";");
					stringBuilder.append("#");
					++itemIndex;
				}
				host.pendingPath = "";
				host.pendingPath = stringBuilder.toString();
				TokenRequest request = new TokenRequest(this, host.msgFailed, new ResponseHandler(15, this), new MultiCallback(9, this), (TordevikUploadTag) null);
				p_2 connection = com.bumptech.glide.e_2.m(host);
				request.setRetryPolicy(new d3.h_2(30000, 0));
				connection.a(request);
			}
			else
			{
				host.retryCount = 3;
				host.stepIndex = 3;
			}
			return;
		default:
			if (host.token != null)
			{
				ArrayList<WeightRecord> weightList = new ArrayList<>();
				// weight_dorha is read through host.tokenRequest. Fields column0 to column9 are
				// joined into the payload.
				Cursor enter = host.tokenRequest.getReadableDatabase().rawQuery("SELECT*FROM weight_dorha", null);
				weightList = new ArrayList<>();
				enter.moveToFirst();
				while (!enter.isAfterLast())
				{
					WeightRecord weight = new WeightRecord();
					weight.column0 = enter.getInt(0);
					weight.column1 = enter.getInt(1);
					weight.column2 = enter.getFloat(2);
					weight.column3 = enter.getFloat(3);
					weight.column4 = enter.getFloat(4);
					weight.column5 = enter.getFloat(5);
					weight.column6 = enter.getFloat(6);
					weight.column7 = enter.getFloat(7);
					weight.column8 = enter.getString(8);
					weight.column9 = enter.getString(9);
					weight.column10 = enter.getInt(10);
					weightList.add(weight);
					enter.moveToNext();
				}
				enter.close();
				StringBuilder stringBuilder = new StringBuilder();
				int itemIndex = 0;
				while (itemIndex < weightList.size())
				{
					WeightRecord weight = weightList.get(itemIndex);
					stringBuilder.append(weight.column0 + ";" + weight.column1 + ";" + weight.column2 + ";" + weight.column3 + ";" + weight.column4 + ";" + weight.column5 + ";" + weight.column6 + ";" + weight.column7 + ";" + weight.column8 + ";" + weight.column9 + ";");
					stringBuilder.append("#");
					++itemIndex;
				}
				// As in the other upload cases, pendingPath is assigned before this step's request
				// is created and queued.
				host.pendingPath = "";
				host.pendingPath = stringBuilder.toString();
				TokenRequest request = new TokenRequest(this, host.msgRetry, new ResponseHandler(16, this), new MultiCallback(10, this), (WeightUploadTag) null);
				p_2 connection = com.bumptech.glide.e_2.m(host);
				request.setRetryPolicy(new d3.h_2(30000, 0));
				connection.a(request);
				return;
			}
			host.retryCount = 3;
			host.stepIndex = 4;
			return;
		}
	}
}
