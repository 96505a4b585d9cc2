package com.lantatra.karaokeviet;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.lantatra.karaokeviet.constant.Screen;
import com.lantatra.karaokeviet.database.DatabaseManager;
import com.lantatra.karaokeviet.fragment.PageFragment;

/**
 * Shows one page at a time above a row of four tabs; opens on the find-code page.
 */
public class MainActivity extends FragmentActivity implements View.OnClickListener {
    private Screen currentScreen;
    private PageFragment currentPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every DAO reads the database that init opens.
        DatabaseManager.init();
        setContentView(R.layout.main_activity);
        findViewById(R.id.btnTabFindCode).setOnClickListener(this);
        findViewById(R.id.btnTabCategory).setOnClickListener(this);
        findViewById(R.id.btnTabFavorite).setOnClickListener(this);
        findViewById(R.id.btnTabNotice).setOnClickListener(this);
        showScreen(Screen.FIND_CODE);
    }

    /**
     * Replaces the page, or refreshes it when it is the one already showing.
     */
    public void showScreen(Screen screen) {
        // The first call finds currentScreen null and always builds a page. After that, tapping
        // the tab already showing calls refresh on the same fragment instead of replacing it.
        if (screen == currentScreen) {
            currentPage.refresh();
            return;
        }
        currentScreen = screen;
        currentPage = PageFragment.create(screen);
        // replace drops the previous page from the container, so only one page lives there at a
        // time.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, currentPage).commit();
    }

    @Override
    public void onClick(View v) {
        // Ids not listed here do nothing.
        switch (v.getId()) {
            case R.id.btnTabFindCode:
                showScreen(Screen.FIND_CODE);
                break;
            case R.id.btnTabCategory:
                showScreen(Screen.CATEGORY);
                break;
            case R.id.btnTabFavorite:
                showScreen(Screen.FAVORITE);
                break;
            case R.id.btnTabNotice:
                showScreen(Screen.NOTICE);
                break;
        }
    }
}
