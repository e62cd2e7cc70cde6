package com.lantalix.wonderfulprinter.ui.device
