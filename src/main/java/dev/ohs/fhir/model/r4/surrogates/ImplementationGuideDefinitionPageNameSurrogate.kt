/*
 * Converts the name choice of an ImplementationGuide page, a url or a Reference, between the model
 * and a serializable form. The url travels as text plus its _nameUrl Element; Url.of joins them in
 * toModel, and fromModel splits them again.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.ImplementationGuide
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Url
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ImplementationGuideDefinitionPageNameSurrogate(
  var nameUrl: String? = null,
  var _nameUrl: Element? = null,
  @Serializable(with = ReferenceSerializer::class)
  var nameReference: Reference? = null,
) {
  /**
   * !! throws NullPointerException when from yields null.
   */
  fun toModel(): ImplementationGuide.Definition.Page.Name =
    ImplementationGuide.Definition.Page.Name.from(
      Url.of(nameUrl, _nameUrl),
      nameReference,
    )!!

  companion object {
    fun fromModel(model: ImplementationGuide.Definition.Page.Name): ImplementationGuideDefinitionPageNameSurrogate =
      ImplementationGuideDefinitionPageNameSurrogate(
        nameUrl = model.asUrl()?.value?.value,
        _nameUrl = model.asUrl()?.value?.toElement(),
        nameReference = model.asReference()?.value,
      )
  }
}
