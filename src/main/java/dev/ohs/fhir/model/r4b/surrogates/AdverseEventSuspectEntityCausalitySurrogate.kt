/*
 * Converts an AdverseEvent.SuspectEntity.Causality to and from a flat serializable form. fromModel
 * splits the productRelatedness primitive into a plain value and a separate Element, and toModel
 * joins them again through String.of. Extension lists are stored as null when empty and restored
 * as empty lists.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.AdverseEvent
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class AdverseEventSuspectEntityCausalitySurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var assessment: CodeableConcept? = null,
  var productRelatedness: String? = null,
  var _productRelatedness: Element? = null,
  var author: Reference? = null,
  var method: CodeableConcept? = null,
) {
  /**
   * Null extension lists become empty lists, so the model never receives null for them.
   */
  fun toModel(): AdverseEvent.SuspectEntity.Causality {
    return AdverseEvent.SuspectEntity.Causality(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      assessment = assessment,
      productRelatedness = dev.ohs.fhir.model.r4b.String.of(productRelatedness, _productRelatedness),
      author = author,
      method = method,
    )
  }

  companion object {
    /**
     * takeIf turns an empty list into null; for example, zero modifier extensions give
     * modifierExtension = null rather than an empty list.
     */
    fun fromModel(
      model: AdverseEvent.SuspectEntity.Causality,
    ): AdverseEventSuspectEntityCausalitySurrogate {
      return AdverseEventSuspectEntityCausalitySurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        assessment = model.assessment,
        productRelatedness = model.productRelatedness?.value,
        _productRelatedness = model.productRelatedness?.toElement(),
        author = model.author,
        method = model.method,
      )
    }
  }
}
