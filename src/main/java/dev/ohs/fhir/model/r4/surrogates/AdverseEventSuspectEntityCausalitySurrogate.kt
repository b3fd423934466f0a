/*
 * Converts an adverse event suspect entity's causality between its model class and a flat
 * surrogate that kotlinx.serialization can encode. Decoding fills the surrogate, and toModel
 * builds the model from it. fromModel goes the other way before encoding. The primitive
 * productRelatedness travels as two fields: its plain value, and an underscore-prefixed Element.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.AdverseEvent
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Each field mirrors a JSON key, and nested FHIR types name their serializers explicitly.
 */
@Serializable
internal data class AdverseEventSuspectEntityCausalitySurrogate(
  var id: String? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  @Serializable(CodeableConceptSerializer::class) var assessment: CodeableConcept? = null,
  var productRelatedness: String? = null,
  var _productRelatedness: Element? = null,
  @Serializable(ReferenceSerializer::class) var author: Reference? = null,
  @Serializable(CodeableConceptSerializer::class) var method: CodeableConcept? = null,
) {
  /**
   * Null extension lists become empty lists, so the model never holds null lists; the split
   * productRelatedness halves go together into String.of.
   */
  fun toModel(): AdverseEvent.SuspectEntity.Causality =
    AdverseEvent.SuspectEntity.Causality(
      id = this@AdverseEventSuspectEntityCausalitySurrogate.id,
      extension = this@AdverseEventSuspectEntityCausalitySurrogate.extension ?: emptyList(),
      modifierExtension =
        this@AdverseEventSuspectEntityCausalitySurrogate.modifierExtension ?: emptyList(),
      assessment = this@AdverseEventSuspectEntityCausalitySurrogate.assessment,
      productRelatedness =
        dev.ohs.fhir.model.r4.String.of(
          this@AdverseEventSuspectEntityCausalitySurrogate.productRelatedness,
          this@AdverseEventSuspectEntityCausalitySurrogate._productRelatedness,
        ),
      author = this@AdverseEventSuspectEntityCausalitySurrogate.author,
      method = this@AdverseEventSuspectEntityCausalitySurrogate.method,
    )

  companion object {
    // Empty lists map to null through ifEmpty, the reverse of toModel; a null productRelatedness
    // leaves both its value and its element field null.
    fun fromModel(model: AdverseEvent.SuspectEntity.Causality) =
      AdverseEventSuspectEntityCausalitySurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        assessment = model.assessment,
        productRelatedness = model.productRelatedness?.value,
        _productRelatedness = model.productRelatedness?.toElement(),
        author = model.author,
        method = model.method,
      )
  }
}
