package com.elsavia.data.repo.mkp.chat
