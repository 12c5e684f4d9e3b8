/*
 * Shows the categories stored under the "categories" database node, sorted by each entry's "order"
 * child, and opens VideosActivity for the one the user taps. onCreate logs an app_open analytics
 * event and builds a live FirebaseRecyclerAdapter bound to that query. Each row's click passes the
 * row's database key as the "category" extra. onDestroy releases the adapter's listeners, so the
 * adapter has to exist before the activity is destroyed.
 */
package com.selderen.karginplayer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.selderen.karginplayer.activity.VideosActivity;
import com.selderen.karginplayer.adapter.CategoryViewHolder;
import com.selderen.karginplayer.model.Category;

public class MainActivity extends AppCompatActivity {

    /**
     * Created in onCreate and cleaned up in onDestroy, it keeps the list in step with database
     * changes while the activity is alive.
     */
    FirebaseRecyclerAdapter<Category, CategoryViewHolder> adapter;
    FirebaseAnalytics firebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.logEvent("app_open", new Bundle());

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        RecyclerView recCategories = findViewById(R.id.recCategories);
        recCategories.setLayoutManager(new LinearLayoutManager(this));
        recCategories.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // Rows appear in the order of each category's "order" child, not in the order of their
        // keys.
        Query query = FirebaseDatabase.getInstance().getReference("categories").orderByChild("order");

        adapter = new FirebaseRecyclerAdapter<Category, CategoryViewHolder>(Category.class, R.layout.category_item, CategoryViewHolder.class, query) {
            @Override
            protected void populateViewHolder(CategoryViewHolder viewHolder, Category model, final int position) {
                viewHolder.txtName.setText(model.getName());

                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the click happens, not taken from bind time,
                        // so the key matches the row shown now. The key, not the display name,
                        // identifies the category to VideosActivity.
                        openVideos(getRef(viewHolder.getAdapterPosition()).getKey());
                    }
                });
            }
        };

        recCategories.setAdapter(adapter);
    }

    private void openVideos(String key) {
        Intent intent = new Intent(this, VideosActivity.class);
        intent.putExtra("category", key);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        adapter.cleanup();
    }
}
