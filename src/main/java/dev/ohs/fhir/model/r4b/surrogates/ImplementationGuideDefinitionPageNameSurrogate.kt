/*
 * Maps an ImplementationGuide page name choice to and from a flat serializable form, storing a URL
 * as a string plus its Element and a reference as its own field.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.ImplementationGuide
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Url
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ImplementationGuideDefinitionPageNameSurrogate(
  var nameUrl: String? = null,
  var _nameUrl: Element? = null,
  var nameReference: @Serializable(with = ReferenceSerializer::class) Reference? = null,
) {
  /**
   * Url.of merges the string and its Element, and from chooses the variant; the !! throws
   * NullPointerException if from returns null.
   */
  fun toModel(): ImplementationGuide.Definition.Page.Name =
    ImplementationGuide.Definition.Page.Name.from(Url.of(nameUrl, _nameUrl), nameReference)!!

  companion object {
    /**
     * The safe-call chains leave the URL fields null when asUrl returns null, and the reference
     * field null when asReference does.
     */
    fun fromModel(
      model: ImplementationGuide.Definition.Page.Name,
    ) =
      ImplementationGuideDefinitionPageNameSurrogate(
        model.asUrl()?.value?.value,
        model.asUrl()?.value?.toElement(),
        model.asReference()?.value,
      )
  }
}
