package com.elsavia.catalog.models.rest.store.yext
