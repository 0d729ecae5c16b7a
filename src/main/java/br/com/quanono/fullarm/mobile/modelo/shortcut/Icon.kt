package br.com.quanono.fullarm.mobile.modelo.shortcut

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

/**
 * A shortcut's icon: the icon name (src) and the colour name. Parcelable because it travels
 * inside ShortcutListModel in the shortcut form's arguments. The names sit on the fields so
 * Jackson fills them through the no-argument constructor and a missing colour keeps "".
 */
@Parcelize
@JsonIgnoreProperties(ignoreUnknown = true)
class Icon(
    @field:JsonProperty("src") var src: String = "",
    @field:JsonProperty("cor") var color: String = ""
) : Parcelable
