/*
 * Shows a bundled PDF from assets, named by the "pdf_link" extra or "policy.pdf" by default, with
 * a title chosen from that name.
 */
package com.ab.drinkwaterapp.ui.activity

import android.os.Bundle
import com.ab.drinkwaterapp.R
import kotlinx.android.synthetic.main.activity_pdf.*

class PdfActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pdf)
        appbar.setOnClickListener {
            finish()
        }

        var link = intent.getStringExtra("pdf_link")
        if (link == null) {
            link = "policy.pdf"
        }
        // Any name containing "policy" gets the policy title; every other name gets the terms
        // title.
        if(link.contains("policy")){
            toolbar.text = getString(R.string.policy)
        }else{
            toolbar.text = getString(R.string.term)
        }
        pdfView.fromAsset(link).load()
    }
}
