/*
 * Converts a Binary model to and from a flat serializable form in which each primitive field is
 * split into a raw value and a companion `_`-prefixed Element, the way FHIR JSON keeps a
 * primitive's extensions apart from its value. Decoding yields this surrogate, and its toModel()
 * rebuilds Binary. Encoding goes the other way, through fromModel() first.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Base64Binary
import dev.ohs.fhir.model.r5.Binary
import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class BinarySurrogate(
  var id: String? = null,
  @Serializable(with = MetaSerializer::class) var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  var contentType: String? = null,
  var _contentType: Element? = null,
  @Serializable(with = ReferenceSerializer::class) var securityContext: Reference? = null,
  var data: String? = null,
  var _data: Element? = null,
) {
  /**
   * Each primitive is rebuilt from its value and element pair. contentType is required, so `!!`
   * throws NullPointerException when Code.of returns null for it.
   */
  fun toModel(): Binary =
    Binary(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      contentType = Code.of(contentType, _contentType)!!,
      securityContext = securityContext,
      data = Base64Binary.of(data, _data),
    )

  companion object {
    // Optional primitives are read with ?. so that absent fields stay null. contentType is read
    // without ?. because the model holds it non-null.
    fun fromModel(model: Binary): BinarySurrogate =
      BinarySurrogate(
        id = model.id,
        meta = model.meta,
        implicitRules = model.implicitRules?.value,
        _implicitRules = model.implicitRules?.toElement(),
        language = model.language?.value,
        _language = model.language?.toElement(),
        contentType = model.contentType.value,
        _contentType = model.contentType.toElement(),
        securityContext = model.securityContext,
        data = model.data?.value,
        _data = model.data?.toElement(),
      )
  }
}
