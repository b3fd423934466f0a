/*
 * Converts a Measure group stratifier component between its model class and a flat serializable
 * form. Each primitive with extensions is split into a raw value plus an underscore-prefixed
 * Element field. toModel joins each pair back together with of(), and fromModel splits them using
 * value and toElement().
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
 * Every property is nullable and defaults to null, so keys missing from the input still decode.
 */
@Serializable
data class MeasureGroupStratifierComponentSurrogate(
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
) {
  fun toModel(): Measure.Group.Stratifier.Component {
    // The arguments are positional, so they must follow the constructor's parameter order.
    return Measure.Group.Stratifier.Component(
      id,
      extension ?: emptyList(),
      modifierExtension ?: emptyList(),
      dev.ohs.fhir.model.r5.String.of(linkId, _linkId),
      code,
      Markdown.of(description, _description),
      criteria,
      groupDefinition,
    )
  }

  companion object {
    /**
     * Empty lists become null here, and toModel turns null back into an empty list. For example,
     * an empty extension list survives a round trip as an empty list.
     */
    fun fromModel(model: Measure.Group.Stratifier.Component): MeasureGroupStratifierComponentSurrogate {
      return MeasureGroupStratifierComponentSurrogate(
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
      )
    }
  }
}
