/*
 * Converts a Measure.Group model to and from a flat serializable surrogate that mirrors the FHIR
 * JSON shape. In that shape each primitive is split into a plain value field and an
 * underscore-prefixed Element field. fromModel flattens the model, and toModel rebuilds it. Empty
 * model lists become null in the surrogate, and toModel turns null lists back into empty ones.
 * Repeating primitives such as library travel as two parallel lists matched by index.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.Measure
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.MeasureGroupPopulationSerializer
import dev.ohs.fhir.model.r5.serializers.MeasureGroupStratifierSerializer
import dev.ohs.fhir.model.r5.serializers.MeasureGroupSubjectSerializer
import dev.ohs.fhir.model.r5.terminologies.FHIRTypes
import kotlinx.serialization.Serializable

/**
 * Each primitive appears as a value field paired with an underscore field, for example linkId with
 * _linkId, and the pair is recombined on the way back.
 */
@Serializable
internal data class MeasureGroupSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var linkId: String? = null,
  var _linkId: Element? = null,
  @Serializable(CodeableConceptSerializer::class) var code: CodeableConcept? = null,
  var description: String? = null,
  var _description: Element? = null,
  var type: List<@Serializable(CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(MeasureGroupSubjectSerializer::class) var subject: Measure.Group.Subject? = null,
  var basis: String? = null,
  var _basis: Element? = null,
  @Serializable(CodeableConceptSerializer::class) var scoring: CodeableConcept? = null,
  @Serializable(CodeableConceptSerializer::class) var scoringUnit: CodeableConcept? = null,
  var rateAggregation: String? = null,
  var _rateAggregation: Element? = null,
  @Serializable(CodeableConceptSerializer::class) var improvementNotation: CodeableConcept? = null,
  var library: List<String?>? = null,
  var _library: List<Element?>? = null,
  var population:
    List<@Serializable(MeasureGroupPopulationSerializer::class) Measure.Group.Population>? =
    null,
  var stratifier:
    List<@Serializable(MeasureGroupStratifierSerializer::class) Measure.Group.Stratifier>? =
    null,
) {
  internal companion object {
    /**
     * Primitive wrappers are split through their value and toElement(). For basis, only the enum's
     * code string is kept as the value.
     */
    fun fromModel(model: Measure.Group): MeasureGroupSurrogate {
      // For library, the value list is dropped when every entry is null, and the element list is
      // dropped in the same case. Remaining null elements become an empty Element() so that both
      // lists keep one slot per model entry.
      return MeasureGroupSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        linkId = model.linkId?.value,
        _linkId = model.linkId?.toElement(),
        code = model.code,
        description = model.description?.value,
        _description = model.description?.toElement(),
        type = model.type.ifEmpty { null },
        subject = model.subject,
        basis = model.basis?.value?.code,
        _basis = model.basis?.toElement(),
        scoring = model.scoring,
        scoringUnit = model.scoringUnit,
        rateAggregation = model.rateAggregation?.value,
        _rateAggregation = model.rateAggregation?.toElement(),
        improvementNotation = model.improvementNotation,
        library = model.library.map { it.value }.toList().takeUnless { it.all { it == null } },
        _library =
          model.library
            .map { it.toElement() }
            .takeUnless { it.all { it == null } }
            ?.map { it ?: Element() }
            ?.toList(),
        population = model.population.ifEmpty { null },
        stratifier = model.stratifier.ifEmpty { null },
      )
    }
  }

  /**
   * The String.of and Markdown.of calls merge each value with its underscore element back into a
   * single wrapper.
   */
  fun toModel(): Measure.Group {
    return Measure.Group(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      linkId = dev.ohs.fhir.model.r5.String.of(value = linkId, element = _linkId),
      code = code,
      description = Markdown.of(value = description, element = _description),
      type = type.orEmpty(),
      subject = subject,
      basis =
        basis?.let {
          // This is only reached when basis is non-null, so a _basis without a basis value is
          // dropped. The code string is mapped back through FHIRTypes.fromCode.
          Enumeration.of(
            value = FHIRTypes.fromCode(it),
            element = _basis,
          )
        },
      scoring = scoring,
      scoringUnit = scoringUnit,
      rateAggregation = Markdown.of(value = rateAggregation, element = _rateAggregation),
      improvementNotation = improvementNotation,
      library =
        if (library == null && _library == null) {
          // Otherwise the missing list is padded with nulls to the other list's length, and the
          // two are zipped by index. For example, library ["a", null] with no _library gives the
          // pairs (a, null) and (null, null). If both lists are present with different lengths,
          // zip stops at the shorter one. Each pair must yield a non-null Canonical because of the
          // !! on the result.
          emptyList()
        } else {
          (library ?: List(_library!!.size) { null })
            .zip(_library ?: List(library!!.size) { null })
            .map { (value, element) -> Canonical.of(value = value, element = element)!! }
            .toList()
        },
      population = population.orEmpty(),
      stratifier = stratifier.orEmpty()
    )
  }
}
