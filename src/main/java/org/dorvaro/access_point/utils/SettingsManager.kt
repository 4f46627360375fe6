package org.dorvaro.access_point.utils

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

private val Context.settings: DataStore<Preferences> by preferencesDataStore(name = "settings")

/**
 * The app's persisted settings: the dark-theme flag (light until switched).
 */
class SettingsManager(context: Context) {
    private val dataStore = context.applicationContext.settings
    private val darkThemeKey = booleanPreferencesKey("dark_theme")

    fun isDarkTheme(): Flow<Boolean> = dataStore.data.map { it[darkThemeKey] ?: false }

    suspend fun switchTheme() {
        dataStore.edit { it[darkThemeKey] = !(it[darkThemeKey] ?: false) }
    }
}
