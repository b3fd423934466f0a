/*
 * Maps one evidence-variable category between its serializable surrogate and the
 * EvidenceVariable.Category model. The name primitive is split into a raw string and its Element.
 * The value choice passes through unchanged in both directions.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.EvidenceVariable
import dev.ohs.fhir.model.r4b.Extension
import kotlinx.serialization.Serializable

@Serializable
data class EvidenceVariableCategorySurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var name: String? = null,
  var _name: Element? = null,
  var value: EvidenceVariable.Category.Value? = null,
) {
  /**
   * The FHIR String type is written with its full package because plain String in this file means
   * kotlin.String, which is the type of the name field.
   */
  fun toModel(): EvidenceVariable.Category = EvidenceVariable.Category(
    id = this@EvidenceVariableCategorySurrogate.id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    name = dev.ohs.fhir.model.r4b.String.of(name, _name),
    value = value,
  )

  companion object {
    fun fromModel(model: EvidenceVariable.Category): EvidenceVariableCategorySurrogate = EvidenceVariableCategorySurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      name = model.name?.value,
      _name = model.name?.toElement(),
      value = model.value,
    )
  }
}
