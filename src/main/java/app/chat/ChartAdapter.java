package app.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.jazireh.R;

import java.util.List;

import messaging.BillingServiceConnection;
import model.ChatMessage;
import model.DayRecord;

/**
 * Mode 0 lists the team's messages, a private one tinted apart from the public ones; mode 1 lists
 * the support chat, the user's messages tinted apart from the team's answers; modes 2 and 3 list
 * the exercises or foods of one day on the reports screen, with their energy.
 */
public final class ChartAdapter extends RecyclerView.Adapter<ChartAdapter.Holder> {
    public final Context context;
    public final List items;
    public final int mode;

    public ChartAdapter(Context context, List items) {
        this(context, items, 0);
    }

    public ChartAdapter(Context context, List items, int mode) {
        this.context = context;
        this.items = items;
        this.mode = mode;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_show_chat, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        if (mode >= 2) {
            DayRecord record = (DayRecord) items.get(position);
            holder.text.setText(record.name + "  " + (int) Math.abs(record.getAmount()) + " \u06a9\u0627\u0644\u0631\u06cc");
            return;
        }
        if (mode == 1) {
            BillingServiceConnection message = (BillingServiceConnection) items.get(position);
            holder.text.setText(message.text);
            holder.text.setBackgroundResource(message.fromUser == 1 ? R.color.green_50 : R.color.white);
            return;
        }
        ChatMessage message = (ChatMessage) items.get(position);
        holder.text.setText(message.sms);
        holder.text.setBackgroundResource(message.privateOrPublic == 1 ? R.color.orange_50 : R.color.white);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView text;

        public Holder(View view) {
            super(view);
            text = view.findViewById(R.id.txt_show_chat_item);
        }
    }
}
