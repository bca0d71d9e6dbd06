package com.tencent.rtmp.liteavsdk;

public final class R {

    public static final class string {
        public static final int N_A;
        public static final int TrackType_audio;
        public static final int TrackType_metadata;
        public static final int TrackType_subtitle;
        public static final int TrackType_timedtext;
        public static final int TrackType_unknown;
        public static final int TrackType_video;
        public static final int VideoView_ar_16_9_fit_parent;
        public static final int VideoView_ar_4_3_fit_parent;
        public static final int VideoView_ar_aspect_fill_parent;
        public static final int VideoView_ar_aspect_fit_parent;
        public static final int VideoView_ar_aspect_wrap_content;
        public static final int VideoView_ar_match_parent;
        public static final int VideoView_error_button;
        public static final int VideoView_error_text_invalid_progressive_playback;
        public static final int VideoView_error_text_unknown;
        public static final int VideoView_player_AndroidMediaPlayer;
        public static final int VideoView_player_IjkExoMediaPlayer;
        public static final int VideoView_player_IjkMediaPlayer;
        public static final int VideoView_player_none;
        public static final int VideoView_render_none;
        public static final int VideoView_render_surface_view;
        public static final int VideoView_render_texture_view;
        public static final int a_cache;
        public static final int app_name;
        public static final int bit_rate;
        public static final int close;
        public static final int exit;
        public static final int fps;
        public static final int ijkplayer_dummy;
        public static final int load_cost;
        public static final int media_information;
        public static final int mi__selected_audio_track;
        public static final int mi__selected_subtitle_track;
        public static final int mi__selected_video_track;
        public static final int mi_bit_rate;
        public static final int mi_channels;
        public static final int mi_codec;
        public static final int mi_frame_rate;
        public static final int mi_language;
        public static final int mi_length;
        public static final int mi_media;
        public static final int mi_pixel_format;
        public static final int mi_player;
        public static final int mi_profile_level;
        public static final int mi_resolution;
        public static final int mi_sample_rate;
        public static final int mi_stream_fmt1;
        public static final int mi_type;
        public static final int recent;
        public static final int sample;
        public static final int seek_cost;
        public static final int seek_load_cost;
        public static final int settings;
        public static final int show_info;
        public static final int tcp_speed;
        public static final int toggle_player;
        public static final int toggle_ratio;
        public static final int toggle_render;
        public static final int tracks;
        public static final int v_cache;
        public static final int vdec;

        static {
            N_A = 2131623936;
            TrackType_audio = 2131623937;
            TrackType_metadata = 2131623938;
            TrackType_subtitle = 2131623939;
            TrackType_timedtext = 2131623940;
            TrackType_unknown = 2131623941;
            TrackType_video = 2131623942;
            VideoView_ar_16_9_fit_parent = 2131623943;
            VideoView_ar_4_3_fit_parent = 2131623944;
            VideoView_ar_aspect_fill_parent = 2131623945;
            VideoView_ar_aspect_fit_parent = 2131623946;
            VideoView_ar_aspect_wrap_content = 2131623947;
            VideoView_ar_match_parent = 2131623948;
            VideoView_error_button = 2131623949;
            VideoView_error_text_invalid_progressive_playback = 2131623950;
            VideoView_error_text_unknown = 2131623951;
            VideoView_player_AndroidMediaPlayer = 2131623952;
            VideoView_player_IjkExoMediaPlayer = 2131623953;
            VideoView_player_IjkMediaPlayer = 2131623954;
            VideoView_player_none = 2131623955;
            VideoView_render_none = 2131623956;
            VideoView_render_surface_view = 2131623957;
            VideoView_render_texture_view = 2131623958;
            a_cache = 2131623959;
            app_name = 2131623992;
            bit_rate = 2131623995;
            close = 2131624009;
            exit = 2131624019;
            fps = 2131624035;
            ijkplayer_dummy = 2131624039;
            load_cost = 2131624144;
            media_information = 2131624146;
            mi__selected_audio_track = 2131624147;
            mi__selected_subtitle_track = 2131624148;
            mi__selected_video_track = 2131624149;
            mi_bit_rate = 2131624150;
            mi_channels = 2131624151;
            mi_codec = 2131624152;
            mi_frame_rate = 2131624153;
            mi_language = 2131624154;
            mi_length = 2131624155;
            mi_media = 2131624156;
            mi_pixel_format = 2131624157;
            mi_player = 2131624158;
            mi_profile_level = 2131624159;
            mi_resolution = 2131624160;
            mi_sample_rate = 2131624161;
            mi_stream_fmt1 = 2131624162;
            mi_type = 2131624163;
            recent = 2131624176;
            sample = 2131624178;
            seek_cost = 2131624182;
            seek_load_cost = 2131624183;
            settings = 2131624185;
            show_info = 2131624186;
            tcp_speed = 2131624218;
            toggle_player = 2131624219;
            toggle_ratio = 2131624220;
            toggle_render = 2131624221;
            tracks = 2131624222;
            v_cache = 2131624273;
            vdec = 2131624275;
        }

        private string() {
        }
    }

    private R() {
    }

    public static final class id {
        public static final int fill;
        public static final int none;

        static {
            fill = 2131230840;
            none = 2131231992;
        }

        private id() {
        }
    }
}
