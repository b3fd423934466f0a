/*
 * Holds a measure group stratifier in a flat, serializable form and converts it to and from the
 * model type. Each of linkId and description is split into a raw value and an underscore-prefixed
 * Element that carries the primitive's own metadata. toModel joins each pair back into one typed
 * value, and fromModel splits it again. Lists flip between null here and empty in the model.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Expression
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.Measure
import dev.ohs.fhir.model.r5.Reference
import kotlinx.serialization.Serializable

/**
 * Keep each value field and its underscore partner in step, since only the two together rebuild
 * one primitive.
 */
@Serializable
internal data class MeasureGroupStratifierSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var linkId: String? = null,
  var _linkId: Element? = null,
  var code: CodeableConcept? = null,
  var description: String? = null,
  var _description: Element? = null,
  var criteria: Expression? = null,
  var groupDefinition: Reference? = null,
  var component: List<Measure.Group.Stratifier.Component>? = null,
) {
  /**
   * Missing lists become empty lists, so the model never holds null collections.
   */
  fun toModel(): Measure.Group.Stratifier =
    Measure.Group.Stratifier(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      linkId = dev.ohs.fhir.model.r5.String.of(linkId, _linkId),
      code = code,
      description = Markdown.of(description, _description),
      criteria = criteria,
      groupDefinition = groupDefinition,
      component = component ?: emptyList(),
    )

  companion object {
    // ifEmpty { null } turns an empty list into null. For example, a model with no components
    // becomes component = null here, and toModel returns it to an empty list.
    fun fromModel(model: Measure.Group.Stratifier): MeasureGroupStratifierSurrogate =
      MeasureGroupStratifierSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        linkId = model.linkId?.value,
        _linkId = model.linkId?.toElement(),
        code = model.code,
        description = model.description?.value,
        _description = model.description?.toElement(),
        criteria = model.criteria,
        groupDefinition = model.groupDefinition,
        component = model.component.ifEmpty { null },
      )
  }
}
