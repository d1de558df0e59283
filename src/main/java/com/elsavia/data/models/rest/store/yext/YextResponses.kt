package com.elsavia.data.models.rest.store.yext
