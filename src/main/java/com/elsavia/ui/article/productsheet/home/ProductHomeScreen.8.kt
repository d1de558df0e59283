package com.elsavia.ui.article.productsheet.home
