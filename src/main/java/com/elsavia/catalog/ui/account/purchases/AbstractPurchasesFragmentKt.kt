package com.elsavia.catalog.ui.account.purchases
