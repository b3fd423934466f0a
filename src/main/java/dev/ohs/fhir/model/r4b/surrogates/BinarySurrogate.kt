/*
 * Converts a Binary resource to and from a flat serializable form in which each primitive field
 * becomes a pair: the raw value under its own name, and its Element data under the same name with
 * a leading underscore. fromModel splits each primitive with value and toElement, and toModel
 * joins each pair back through the matching of factory.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Base64Binary
import dev.ohs.fhir.model.r4b.Binary
import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.serializers.MetaSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer

import kotlinx.serialization.Serializable

@Serializable
data class BinarySurrogate(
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
  companion object {
    /**
     * Optional primitives become a null pair when absent; contentType is read without a null
     * check, so the model always supplies it.
     */
    fun fromModel(model: Binary) =
      model.run {
        BinarySurrogate(
          id = id,
          meta = meta,
          implicitRules = implicitRules?.value,
          _implicitRules = implicitRules?.toElement(),
          language = language?.value,
          _language = language?.toElement(),
          contentType = contentType.value,
          _contentType = contentType.toElement(),
          securityContext = securityContext,
          data = data?.value,
          _data = data?.toElement(),
        )
      }
  }

  /**
   * The `!!` on contentType makes this throw NullPointerException whenever Code.of returns null
   * for that pair.
   */
  fun toModel() =
    Binary(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      contentType = Code.of(contentType, _contentType)!!,
      securityContext = securityContext,
      data = Base64Binary.of(data, _data),
    )
}
