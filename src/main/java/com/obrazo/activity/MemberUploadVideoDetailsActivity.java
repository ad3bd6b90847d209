package com.obrazo.activity;

/**
 * Details of a video opened from the archive or an organisation's videos: the same screen as
 * VideoDetailsActivity.
 */
public class MemberUploadVideoDetailsActivity extends VideoDetailsActivity {
}
