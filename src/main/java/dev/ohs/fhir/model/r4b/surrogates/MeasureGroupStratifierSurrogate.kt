/*
 * Converts a Measure.Group.Stratifier to and from its serializable surrogate. Only description is
 * split into a string and an Element; code, criteria and component are carried as model objects.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Expression
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Measure
import kotlinx.serialization.Serializable

@Serializable
data class MeasureGroupStratifierSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var code: CodeableConcept? = null,
  var description: String? = null,
  var _description: Element? = null,
  var criteria: Expression? = null,
  var component: List<Measure.Group.Stratifier.Component>? = null,
) {
  /**
   * No field is required here. Null lists become empty lists, and description is rebuilt with
   * String.of from its value and its Element.
   */
  fun toModel(): Measure.Group.Stratifier = Measure.Group.Stratifier(
    id = this@MeasureGroupStratifierSurrogate.id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    code = code,
    description = dev.ohs.fhir.model.r4b.String.of(description, _description),
    criteria = criteria,
    component = component.orEmpty(),
  )

  companion object {
    // Empty extension and component lists are stored as null, the reverse of orEmpty in toModel.
    fun fromModel(model: Measure.Group.Stratifier): MeasureGroupStratifierSurrogate = MeasureGroupStratifierSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      code = model.code,
      description = model.description?.value,
      _description = model.description?.toElement(),
      criteria = model.criteria,
      component = model.component.ifEmpty { null },
    )
  }
}
