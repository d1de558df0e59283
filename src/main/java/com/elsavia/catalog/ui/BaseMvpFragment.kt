package com.elsavia.catalog.ui
