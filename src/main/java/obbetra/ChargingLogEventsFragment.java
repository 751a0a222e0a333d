/*
 * Shows the charging log of one session as a line chart and a grid list, and keeps both current
 * while the entries change. m0 takes the session id from the bundle in v and creates the view
 * model and adapter. o0 inflates the layout, builds the indicator that the chart shows as a
 * tooltip, and wires the list, the sort view and the swipe-refresh layout. x0 calls
 * refreshEntries, which hands each new entry list to a ChargingLogObserver. The adapter must exist
 * before o0 runs, because o0 passes it to the RecyclerView.
 */
package obbetra;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.n;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.actions.ActionClickListener;
import app.trips.ChargingLogEntryAdapter;
import listeners.RefreshListener;
import no.zenroro.wattcat.R;
import no.zenroro.wattcat.data.charginglogentry.ChargingLogEntryViewModel;

public class ChargingLogEventsFragment extends n {
   /**
    * Read with Bundle.getInt, which yields 0 when the "sessionId" key is missing.
    */
   public int sessionId;
   public ChargingLogEntryViewModel viewModel;
   public ChargingLogEntryAdapter adapter;
   public e4.a_2 indicator;
   /**
    * Each observer captures the value it is given, so a later change to this field needs another
    * refreshEntries call to take effect.
    */
   public boolean reverseOrder = true;

   /**
    * Does nothing until V is non-null. Each call registers another ChargingLogObserver on the live
    * entries for sessionId, fixed to the reverseOrder argument, then posts a RefreshRunnable that
    * switches the swipe-refresh indicator off.
    */
   public final void refreshEntries(boolean reverseOrder) {
      if(this.V != null) {
         this.viewModel.getLiveChargingLogEntriesForSessionid(this.sessionId).observe(this.c0(), new ChargingLogObserver(this, reverseOrder));
         View view = this.V;
         if(view != null) {
            SwipeRefreshLayout refreshLayout = view.findViewById(R.id.charging_log_events_swiperefresh_layout);
            // Posting defers setRefreshing(false) until the layout's queue runs it, rather than
            // changing the state inside this call.
            refreshLayout.post(new RefreshRunnable(refreshLayout, false));
         }
      }

   }

   @Override
   public final void m0(Bundle savedInstanceState) {
      super.m0(savedInstanceState);
      Bundle arguments = this.v;
      this.sessionId = arguments.getInt("sessionId");
      // ViewModelProvider.get returns the instance already in this owner's store when there is
      // one, instead of creating a new view model.
      this.viewModel = (new ViewModelProvider(this)).get(ChargingLogEntryViewModel.class);
      this.adapter = new ChargingLogEntryAdapter();
      View view = this.V;
      if(view != null) {
         SwipeRefreshLayout refreshLayout = view.findViewById(R.id.charging_log_events_swiperefresh_layout);
         // The refreshing state is only switched on here when V already exists; otherwise nothing
         // is posted.
         refreshLayout.post(new RefreshRunnable(refreshLayout, true));
      }
   }

   @Override
   public final View o0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View rootView = inflater.inflate(R.layout.fragment_charging_log_events, container, false);
      this.indicator = new e4.a_2(this.W());
      this.indicator.q = e4.a_2.a_3.BOTTOM_TOP;
      // Both sizes go through f4.a_2.a and are truncated to int when stored, so a result of 472.5
      // becomes 472.
      float width = f4.a_2.a(180.0F);
      float height = f4.a_2.a(25.0F);
      this.indicator.u = (int)width;
      this.indicator.v = (int)height;
      // These holders have end values only, so the animator runs from the current values; the loop
      // below sets alpha, scaleY and scaleX to 0, so each animates from 0 to 1. Of the names
      // checked there, only those three match these holders.
      PropertyValuesHolder propertyAlpha = PropertyValuesHolder.ofFloat(View.ALPHA, new float[]{1.0F});
      PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, new float[]{1.0F});
      PropertyValuesHolder[] propertyValuesHolders = new PropertyValuesHolder[]{propertyAlpha, scaleY, PropertyValuesHolder.ofFloat(View.SCALE_X, new float[]{1.0F})};
      // Every animated property starts from its hidden value
      for(int index = 0; index < propertyValuesHolders.length; ++index) {
         PropertyValuesHolder propertyValuesHolder = propertyValuesHolders[index];
         if(propertyValuesHolder.getPropertyName().equals("alpha")) {
            this.indicator.setAlpha(0.0F);
         }

         if(propertyValuesHolder.getPropertyName().equals("rotation")) {
            this.indicator.setRotation(0.0F);
         }

         if(propertyValuesHolder.getPropertyName().equals("rotationX")) {
            this.indicator.setRotationX(0.0F);
         }

         if(propertyValuesHolder.getPropertyName().equals("rotationY")) {
            this.indicator.setRotationY(0.0F);
         }

         if(propertyValuesHolder.getPropertyName().equals("translationX")) {
            this.indicator.setTranslationX(0.0F);
         }

         if(propertyValuesHolder.getPropertyName().equals("translationY")) {
            this.indicator.setTranslationY(0.0F);
         }

         if(propertyValuesHolder.getPropertyName().equals("scaleX")) {
            this.indicator.setScaleX(0.0F);
         }

         if(propertyValuesHolder.getPropertyName().equals("scaleY")) {
            this.indicator.setScaleY(0.0F);
         }
      }

      // Stored on the indicator with a 200 ms duration; exitAnimator below animates the same three
      // properties back to 0, also over 200 ms.
      this.indicator.t = ObjectAnimator.ofPropertyValuesHolder(this.indicator, propertyValuesHolders);
      this.indicator.t.setDuration(200L);
      propertyValuesHolders = new PropertyValuesHolder[]{PropertyValuesHolder.ofFloat(View.ALPHA, new float[]{0.0F}), PropertyValuesHolder.ofFloat(View.SCALE_Y, new float[]{0.0F}), PropertyValuesHolder.ofFloat(View.SCALE_X, new float[]{0.0F})};
      ObjectAnimator exitAnimator = ObjectAnimator.ofPropertyValuesHolder(this.indicator, propertyValuesHolders);
      exitAnimator.setDuration(200L);
      // PivotY uses the same 25 as the height above, so scaling is anchored at the indicator's
      // bottom edge; pivotX is half of f4.a_2.a(65).
      this.indicator.setPivotX(f4.a_2.a(65.0F) / 2.0F);
      this.indicator.setPivotY(f4.a_2.a(25.0F));
      RecyclerView recyclerView = rootView.findViewById(R.id.charging_log_events_list);

      recyclerView.setAdapter(this.adapter);

      // The column count comes from a resource integer, so it can differ by resource
      // configuration.
      int columns = this.W().getResources().getInteger(R.integer.num_columns_departures);
      // Tells the RecyclerView that adapter changes do not alter its own size.
      recyclerView.setHasFixedSize(true);
      GridLayoutManager layoutManager = new GridLayoutManager(this.W(), columns);
      recyclerView.setLayoutManager(layoutManager);

      recyclerView.setOnCreateContextMenuListener(this);
      rootView.findViewById(R.id.charging_log_events_sort).setOnClickListener(new ActionClickListener(2, this));

      SwipeRefreshLayout refreshLayout = rootView.findViewById(R.id.charging_log_events_swiperefresh_layout);

      int[] colors = new int[]{b0.a_2.d_2.a(this.U(), R.color.colorPrimary), b0.a_2.d_2.a(this.U(), R.color.colorAccent), b0.a_2.d_2.a(this.U(), R.color.colorPrimaryDark)};
      // SwipeRefreshLayout cycles its progress indicator through these three colors in order.
      refreshLayout.setColorSchemeColors(colors);
      refreshLayout.setOnRefreshListener(new RefreshListener(2, this));
      return rootView;
   }

   /**
    * Each run calls refreshEntries again with the field's current value, which adds another
    * observer.
    */
   @Override
   public final void x0() {
      this.T = true;
      // True shows the list reversed.
      this.refreshEntries(this.reverseOrder);
   }
}
