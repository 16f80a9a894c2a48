/*
 * Posts one notification per alarm broadcast, all on one channel. The recipeID extra picks the
 * kind: absent or 0 gives the daily notification that opens MainActivity. Any other value loads
 * that recipe and deep-links to its details screen. The same number is the notification ID, so a
 * later alarm for a recipe replaces that recipe's notification.
 */
package com.talnolor.vegetarianrecipes.receiver;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.navigation.NavDeepLinkBuilder;

import com.talnolor.vegetarianrecipes.R;
import com.talnolor.vegetarianrecipes.activity.MainActivity;

import app.recipes.RecipeRepository;
import model.Recipe;

/**
 * Posts the notification of a fired alarm: a recipe's reminder, which opens that recipe's details,
 * or the daily one, which opens the app.
 */
public final class DailyAlarmReceiver extends BroadcastReceiver {
    public static final String RECIPE_ID = "recipeID";
    public static final String CHANNEL_ID = "reminders";
    /**
     * Serves both as the default for a missing extra and as the daily notification's ID. Example:
     * an intent without recipeID reads 0 and takes the daily branch.
     */
    public static final int DAILY_NOTIFICATION_ID = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26. Creating the same channel ID again on each alarm does
        // not duplicate it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Reminders", NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true);
        int recipeId = intent.getIntExtra(RECIPE_ID, DAILY_NOTIFICATION_ID);
        if (recipeId == DAILY_NOTIFICATION_ID) {
            Intent open = new Intent(context, MainActivity.class);
            builder.setContentTitle(context.getString(R.string.app_name))
                    .setContentText("Find something new to cook today")
                    .setContentIntent(PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_IMMUTABLE));
        } else {
            Recipe recipe;
            try {
                // The recipe is read synchronously inside onReceive. Any failure is rethrown with
                // the id attached, so no notification is posted.
                recipe = new RecipeRepository((Application) context.getApplicationContext()).getRecipeById(recipeId);
            } catch (Exception e) {
                throw new IllegalStateException("Recipe " + recipeId + " could not be read", e);
            }
            Bundle arguments = new Bundle();
            arguments.putInt(RECIPE_ID, recipeId);
            arguments.putBoolean("comeFromNotification", true);
            PendingIntent openDetails = new NavDeepLinkBuilder(context)
                    .setComponentName(MainActivity.class)
                    .setGraph(R.xml.nav_graph)
                    .setDestination(R.id.recipeDetailsFragment)
                    .setArguments(arguments)
                    .createTaskStackBuilder()
                    .getPendingIntent(recipeId, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            builder.setContentTitle(recipe.title).setContentText(recipe.name).setContentIntent(openDetails);
        }
        manager.notify(recipeId, builder.build());
    }
}
