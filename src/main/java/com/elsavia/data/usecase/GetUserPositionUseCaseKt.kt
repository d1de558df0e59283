package com.elsavia.data.usecase
