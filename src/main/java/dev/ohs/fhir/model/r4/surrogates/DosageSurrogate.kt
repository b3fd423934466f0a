/*
 * Maps a dosage instruction between the model and a serializable shape. The primitive members
 * sequence, text and patientInstruction are split into a raw value plus an underscore-prefixed
 * Element. Complex members such as timing, route, asNeeded and doseAndRate pass through unchanged
 * and are encoded by their own serializers. The three repeating members are null when empty in the
 * surrogate and empty lists in the model, and fromModel and toModel mirror each other member by
 * member.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Dosage
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Integer
import dev.ohs.fhir.model.r4.Quantity
import dev.ohs.fhir.model.r4.Ratio
import dev.ohs.fhir.model.r4.Timing
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.DosageAsNeededSerializer
import dev.ohs.fhir.model.r4.serializers.DosageDoseAndRateSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.QuantitySerializer
import dev.ohs.fhir.model.r4.serializers.RatioSerializer
import dev.ohs.fhir.model.r4.serializers.TimingSerializer
import kotlinx.serialization.Serializable

/**
 * asNeeded is itself a choice value, so DosageAsNeededSerializer encodes it as a whole instead of
 * spreading it into separate properties here. Likewise each doseAndRate item goes through
 * DosageDoseAndRateSerializer, applied to every list element through the annotation on the type
 * argument.
 */
@Serializable
internal data class DosageSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var sequence: Int? = null,
  var _sequence: Element? = null,
  var text: String? = null,
  var _text: Element? = null,
  var additionalInstruction: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var patientInstruction: String? = null,
  var _patientInstruction: Element? = null,
  @Serializable(with = TimingSerializer::class)
  var timing: Timing? = null,
  @Serializable(with = DosageAsNeededSerializer::class)
  var asNeeded: Dosage.AsNeeded? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var site: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var route: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var method: CodeableConcept? = null,
  var doseAndRate: List<@Serializable(with = DosageDoseAndRateSerializer::class) Dosage.DoseAndRate>? = null,
  @Serializable(with = RatioSerializer::class)
  var maxDosePerPeriod: Ratio? = null,
  @Serializable(with = QuantitySerializer::class)
  var maxDosePerAdministration: Quantity? = null,
  @Serializable(with = QuantitySerializer::class)
  var maxDosePerLifetime: Quantity? = null,
) {
  /**
   * Lists are restored with orEmpty, so a null list from input yields an empty list in the model.
   * sequence is wrapped with Integer.of, and the two text members use the fully qualified r4
   * String because bare String means kotlin.String in this file.
   */
  fun toModel(): Dosage =
    Dosage(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      sequence = Integer.of(sequence, _sequence),
      text = dev.ohs.fhir.model.r4.String.of(text, _text),
      additionalInstruction = additionalInstruction.orEmpty(),
      patientInstruction = dev.ohs.fhir.model.r4.String.of(patientInstruction, _patientInstruction),
      timing = timing,
      asNeeded = asNeeded,
      site = site,
      route = route,
      method = method,
      doseAndRate = doseAndRate.orEmpty(),
      maxDosePerPeriod = maxDosePerPeriod,
      maxDosePerAdministration = maxDosePerAdministration,
      maxDosePerLifetime = maxDosePerLifetime,
    )

  companion object {
    // Lists are stored only when they hold items, so an empty additionalInstruction or doseAndRate
    // becomes null and need not appear in the encoded output. Each primitive wrapper is read
    // twice, once for its raw value and once for its element.
    fun fromModel(model: Dosage): DosageSurrogate =
      DosageSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        sequence = model.sequence?.value,
        _sequence = model.sequence?.toElement(),
        text = model.text?.value,
        _text = model.text?.toElement(),
        additionalInstruction = model.additionalInstruction.takeIf { it.isNotEmpty() },
        patientInstruction = model.patientInstruction?.value,
        _patientInstruction = model.patientInstruction?.toElement(),
        timing = model.timing,
        asNeeded = model.asNeeded,
        site = model.site,
        route = model.route,
        method = model.method,
        doseAndRate = model.doseAndRate.takeIf { it.isNotEmpty() },
        maxDosePerPeriod = model.maxDosePerPeriod,
        maxDosePerAdministration = model.maxDosePerAdministration,
        maxDosePerLifetime = model.maxDosePerLifetime,
      )
  }
}
