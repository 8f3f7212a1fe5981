package io.github.torvitro.compose.mosaic

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

// Single-row toolbar; the title can optionally be centered.
@Composable
fun MosaicToolbar(
  title: AnnotatedString?,
  modifier: Modifier = Modifier,
  navigationIcon: @Composable () -> Unit,
  titleStyle: TextStyle? = null,
  containerColor: Color = MosaicTheme.colors.background,
  titleColor: Color = MosaicTheme.colors.onBackground,
  navigationIconColor: Color = MosaicTheme.colors.onBackground,
  actionColor: Color = MosaicTheme.colors.onBackground,
  additionalContentColor: Color = MosaicTheme.colors.onBackground,
  windowInsets: WindowInsets? = TopAppBarDefaults.windowInsets,
  centerAligned: Boolean = false,
  actions: @Composable() ((RowScope.() -> Unit)?) = @androidx.compose.runtime.Composable {
    
  }
  ,
  additionalContent: @Composable() ((ColumnScope.() -> Unit)?) = @androidx.compose.runtime.Composable {
    
  }
  ,
) = BaseToolbar(
  modifier,
  containerColor,
  windowInsets,
  additionalContentColor,
  {
    // `this` is the receiver that BaseToolbar supplies to this lambda, passed on so the row is
    // built in that scope. title may be null and actions is forwarded as given; centerAligned is
    // the only layout choice this overload adds.
    toolbarContent(
      navigationIconColor,
      titleColor,
      actionColor,
      centerAligned,
      navigationIcon,
      actions,
      title,
      titleStyle,
      this,
    )
  },
  additionalContent,
)

// Medium toolbar that moves between expandedHeight and collapsedHeight following scrollBarBehavior.
@Composable
fun MosaicToolbar(
  title: AnnotatedString?,
  modifier: Modifier = Modifier,
  navigationIcon: @Composable () -> Unit,
  titleStyle: TextStyle? = null,
  containerColor: Color = MosaicTheme.colors.background,
  titleColor: Color = MosaicTheme.colors.onBackground,
  navigationIconColor: Color = MosaicTheme.colors.onBackground,
  actionColor: Color = MosaicTheme.colors.onBackground,
  additionalContentColor: Color = MosaicTheme.colors.onBackground,
  windowInsets: WindowInsets? = TopAppBarDefaults.windowInsets,
  actions: @Composable() ((RowScope.() -> Unit)?) = @androidx.compose.runtime.Composable {
    
  }
  ,
  expandedHeight: Dp = TopAppBarDefaults.MediumAppBarExpandedHeight,
  collapsedHeight: Dp = TopAppBarDefaults.MediumAppBarCollapsedHeight,
  scrollBarBehavior: TopAppBarScrollBehavior? = null,
  additionalContent: @Composable() ((ColumnScope.() -> Unit)?) = @androidx.compose.runtime.Composable {
    
  }
  ,
) = BaseToolbar(
  modifier,
  containerColor,
  windowInsets,
  additionalContentColor,
  {
    // Both heights are Dp, so nothing stops them being swapped: this call takes collapsedHeight
    // before expandedHeight, the reverse of the parameter order above. scrollBarBehavior is
    // forwarded as given and may be null. `this` is the receiver that BaseToolbar supplies to this
    // lambda.
    mediumToolbarContent(
      navigationIconColor,
      titleColor,
      actionColor,
      navigationIcon,
      actions,
      collapsedHeight,
      expandedHeight,
      scrollBarBehavior,
      title,
      titleStyle,
      this,
    )
  },
  additionalContent,
)
