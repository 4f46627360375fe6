@file:JvmName("ProgramsLists")

package org.dorvaro.access_point.ui.components.program_list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import org.dorvaro.access_point.domain.Slot

/**
 * The Kotlin name of ProgramsListKt.ProgramsList (Java), which Kotlin cannot call as a composable.
 */
@Composable
fun ProgramsList(modifier: Modifier = Modifier, programs: List<Slot>? = null, onItemClick: () -> Unit = {}) =
    ProgramsListKt.ProgramsList(modifier, programs, onItemClick, currentComposer, 0, 0)
