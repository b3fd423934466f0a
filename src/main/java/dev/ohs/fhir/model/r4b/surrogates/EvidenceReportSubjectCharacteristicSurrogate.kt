/*
 * Converts an evidence report subject characteristic between its model type and a flat,
 * serializable surrogate whose fields map to the wire format. fromModel splits the model's exclude
 * into a primitive value and its element data, and toModel joins the two back. Absent lists are
 * null in the surrogate and empty in the model.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Boolean
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.EvidenceReport
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.EvidenceReportSubjectCharacteristicValueSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.PeriodSerializer
import kotlinx.serialization.Serializable

/**
 * Surrogate for [EvidenceReport.Subject.Characteristic]
 *
 * Characteristic.
 */
@Serializable
public data class EvidenceReportSubjectCharacteristicSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var code: CodeableConcept,
  @Serializable(with = EvidenceReportSubjectCharacteristicValueSerializer::class)
  var value: EvidenceReport.Subject.Characteristic.Value,
  var exclude: kotlin.Boolean? = null,
  var _exclude: Element? = null,
  @Serializable(with = PeriodSerializer::class) var period: Period? = null,
) {
  /**
   * Null extension lists become empty lists, and exclude is rebuilt through Boolean.of from the
   * primitive exclude together with its _exclude element.
   */
  public fun toModel(): EvidenceReport.Subject.Characteristic =
    EvidenceReport.Subject.Characteristic(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      code = code,
      value = value,
      exclude = Boolean.of(value = exclude, element = _exclude),
      period = period,
    )

  /**
   * Holds fromModel, the reverse of toModel.
   */
  public companion object Companion {
    // Empty lists become null, so an empty extension list maps to null and back to listOf()
    // through toModel; a null exclude leaves both exclude and _exclude null.
    public fun fromModel(
      `model`: EvidenceReport.Subject.Characteristic,
    ): EvidenceReportSubjectCharacteristicSurrogate =
      EvidenceReportSubjectCharacteristicSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        code = model.code,
        value = model.value,
        exclude = model.exclude?.value,
        _exclude = model.exclude?.toElement(),
        period = model.period,
      )
  }
}
