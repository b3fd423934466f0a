/*
 * Converts a MeasureReport.Group to and from a flat serializable form that mirrors its JSON shape,
 * with a custom serializer attached to each nested property or list item. Decoding fills this
 * class, and toModel builds the group from it. fromModel does the reverse before encoding. The two
 * conversions mirror each other on lists and on the linkId value and element pair.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.MeasureReport
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.MeasureReportGroupMeasureScoreSerializer
import dev.ohs.fhir.model.r5.serializers.MeasureReportGroupPopulationSerializer
import dev.ohs.fhir.model.r5.serializers.MeasureReportGroupStratifierSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a JSON object that lacks any key still decodes.
 */
@Serializable
internal data class MeasureReportGroupSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var linkId: String? = null,
  var _linkId: dev.ohs.fhir.model.r5.Element? = null,
  @Serializable(with = CodeableConceptSerializer::class) var code: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class) var subject: Reference? = null,
  var population:
    List<@Serializable(with = MeasureReportGroupPopulationSerializer::class) MeasureReport.Group.Population>? =
    null,
  @Serializable(with = MeasureReportGroupMeasureScoreSerializer::class)
  var measureScore: MeasureReport.Group.MeasureScore? = null,
  var stratifier:
    List<@Serializable(with = MeasureReportGroupStratifierSerializer::class) MeasureReport.Group.Stratifier>? =
    null,
) {
  /**
   * Absent lists become empty lists, so a group decoded without "population" gets an empty
   * population list rather than null. linkId is rebuilt from its value together with its _linkId
   * element.
   */
  fun toModel(): MeasureReport.Group =
    MeasureReport.Group(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      linkId = dev.ohs.fhir.model.r5.String.of(linkId, _linkId),
      code = code,
      subject = subject,
      population = population.orEmpty(),
      measureScore = measureScore,
      stratifier = stratifier.orEmpty(),
    )

  companion object {
    // Empty model lists are stored as null rather than empty lists. linkId is split into its value
    // and its element form, and a null linkId leaves both fields null.
    fun fromModel(model: MeasureReport.Group) =
      MeasureReportGroupSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        linkId = model.linkId?.value,
        _linkId = model.linkId?.toElement(),
        code = model.code,
        subject = model.subject,
        population = model.population.ifEmpty { null },
        measureScore = model.measureScore,
        stratifier = model.stratifier.ifEmpty { null },
      )
  }
}
