/*
 * Acts as the common supertype of image-list entries, letting Jackson choose the concrete class
 * from an external "header" property. The type name "true" maps to HeaderImagens, and otherwise
 * Imagem is the default. Because visible is false, the property is not bound to the bean, so each
 * class keeps its own header default.
 */
package br.com.quanono.fullarm.mobile.modelo.imagens

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSubTypes(value = [JsonSubTypes.Type(name = "true", value = HeaderImagens::class)])
@JsonTypeInfo(
        use = JsonTypeInfo.Id.NAME,
        visible = false,
        property = "header",
        defaultImpl = Imagem::class,
        include = JsonTypeInfo.As.EXTERNAL_PROPERTY
)
interface ImagemResponse : Serializable, Parcelable {
    abstract var header: Boolean
}
