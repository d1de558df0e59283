package com.elsavia.catalog.ui.account.aftersales
