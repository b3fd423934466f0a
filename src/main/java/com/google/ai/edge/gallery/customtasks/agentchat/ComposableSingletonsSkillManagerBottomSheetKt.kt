/*
 * Keeps fixed pieces of composable content (icons, short labels and icon-plus-label rows) as
 * values built once on first use of the object and then reused. None takes parameters or captures
 * state: each reads only string resources and the current MaterialTheme when it is composed. The
 * values typed `() -> Unit` fit icon and label slots, while the `RowScope` ones fit slots that lay
 * their content out in a row, as Material3 buttons do. None of them calls another; a caller passes
 * them by reference.
 */
package com.google.ai.edge.gallery.customtasks.agentchat

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Cancel
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.RemoveRedEye
import androidx.compose.material.icons.outlined.VpnKey
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import be.belnovik.android.jemmapassdemo.R

// Shared composable lambdas used by the skill manager bottom sheet.
object `ComposableSingletons$SkillManagerBottomSheetKt` {
    internal val `lambda$_2069614275`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Rounded.Close,
            contentDescription = stringResource(R.string.cd_close_icon)
        )
    }

    /**
     * This icon has a content description because it carries no text beside it, so a screen reader
     * needs something to announce.
     */
    internal val `lambda$_98791564`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Outlined.Delete,
            contentDescription = stringResource(R.string.delete)
        )
    }

    internal val `lambda$_1096505466`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Rounded.Close,
            contentDescription = stringResource(R.string.cd_close_icon)
        )
    }

    /**
     * Sets no style of its own, so it takes whatever text style the receiving slot supplies.
     */
    internal val `lambda$234899199`: @Composable () -> Unit = {
        Text(text = stringResource(R.string.search_skill))
    }

    /**
     * A null description makes accessibility services skip this icon, so the control that hosts it
     * must describe itself.
     */
    internal val `lambda$547005406`: @Composable () -> Unit = {
        Icon(imageVector = Icons.Rounded.Search, contentDescription = null)
    }

    internal val `lambda$1470576484`: @Composable () -> Unit = {
        Icon(imageVector = Icons.Outlined.Cancel, contentDescription = null)
    }

    internal val `lambda$695499069`: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.turn_on_all))
    }

    internal val `lambda$530827700`: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.turn_off_all))
    }

    internal val `lambda$_1299340197`: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.delete))
    }

    internal val `lambda$_798904993`: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.cancel))
    }

    /**
     * The 18.dp icon, 4.dp start gap and labelMedium style are repeated in the two rows below;
     * change all three together to keep them aligned.
     */
    internal val `lambda$860936765`: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Outlined.RemoveRedEye,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
        Text(
            text = stringResource(R.string.view),
            modifier = Modifier.padding(start = 4.dp),
            style = MaterialTheme.typography.labelMedium
        )
    }

    internal val `lambda$289294466`: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Outlined.VpnKey,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
        Text(
            text = stringResource(R.string.secret),
            modifier = Modifier.padding(start = 4.dp),
            style = MaterialTheme.typography.labelMedium
        )
    }

    /**
     * Unlike the standalone delete icon above, this one has a null description because the text
     * next to it already says the same thing and would otherwise be read twice.
     */
    internal val `lambda$1720599563`: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Outlined.Delete,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
        Text(
            text = stringResource(R.string.delete),
            modifier = Modifier.padding(start = 4.dp),
            style = MaterialTheme.typography.labelMedium
        )
    }
}
