package com.elsavia.catalog.ui.fragments.main
