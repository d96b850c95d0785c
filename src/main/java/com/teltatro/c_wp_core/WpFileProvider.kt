package com.teltatro.c_wp_core

import androidx.core.content.FileProvider

//FileProvider的自定义类
internal class WpFileProvider : FileProvider()
