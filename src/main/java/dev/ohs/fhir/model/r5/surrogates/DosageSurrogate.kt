/*
 * Maps a Dosage to and from a flat, serializable form that follows the FHIR JSON layout. In that
 * layout, each primitive such as sequence, text, patientInstruction or asNeeded is carried as two
 * keys: a plain value and an underscore-prefixed Element for its id and extensions. toModel joins
 * each of these pairs into one model wrapper, and fromModel splits them apart again. Complex
 * members are passed through unchanged and are encoded by the dedicated serializers named on each
 * field.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Dosage
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.Ratio
import dev.ohs.fhir.model.r5.Timing
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.DosageDoseAndRateSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import dev.ohs.fhir.model.r5.serializers.RatioSerializer
import dev.ohs.fhir.model.r5.serializers.TimingSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so decoding succeeds when any key is absent.
 * Lists are nullable rather than empty so that "no entries" has a single representation on the
 * wire, while the model side always holds non-null lists.
 */
@Serializable
internal data class DosageSurrogate(
  @SerialName("id") var id: String? = null,
  @SerialName("extension") var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @SerialName("modifierExtension") var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @SerialName("sequence") var sequence: kotlin.Int? = null,
  @SerialName("_sequence") var _sequence: Element? = null,
  @SerialName("text") var text: kotlin.String? = null,
  @SerialName("_text") var _text: Element? = null,
  @SerialName("additionalInstruction") var additionalInstruction: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @SerialName("patientInstruction") var patientInstruction: kotlin.String? = null,
  @SerialName("_patientInstruction") var _patientInstruction: Element? = null,
  @SerialName("timing") @Serializable(with = TimingSerializer::class) var timing: Timing? = null,
  @SerialName("asNeeded") var asNeeded: kotlin.Boolean? = null,
  @SerialName("_asNeeded") var _asNeeded: Element? = null,
  @SerialName("asNeededFor") var asNeededFor: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @SerialName("site") @Serializable(with = CodeableConceptSerializer::class) var site: CodeableConcept? = null,
  @SerialName("route") @Serializable(with = CodeableConceptSerializer::class) var route: CodeableConcept? = null,
  @SerialName("method") @Serializable(with = CodeableConceptSerializer::class) var method: CodeableConcept? = null,
  @SerialName("doseAndRate") var doseAndRate: List<@Serializable(with = DosageDoseAndRateSerializer::class) Dosage.DoseAndRate>? = null,
  @SerialName("maxDosePerPeriod") var maxDosePerPeriod: List<@Serializable(with = RatioSerializer::class) Ratio>? = null,
  @SerialName("maxDosePerAdministration") @Serializable(with = QuantitySerializer::class) var maxDosePerAdministration: Quantity? = null,
  @SerialName("maxDosePerLifetime") @Serializable(with = QuantitySerializer::class) var maxDosePerLifetime: Quantity? = null,
) {
  // Builds the model by turning null lists into empty ones and passing each primitive's value and
  // its Element together to the matching of factory. For example, input containing "text": "one
  // tablet" with no "_text" key reaches String.of as ("one tablet", null). Complex members such as
  // timing, site or the max-dose quantities are handed over as they are.
  fun toModel() = Dosage(
    id = id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    sequence = dev.ohs.fhir.model.r5.Integer.of(sequence, _sequence),
    text = dev.ohs.fhir.model.r5.String.of(text, _text),
    additionalInstruction = additionalInstruction.orEmpty(),
    patientInstruction = dev.ohs.fhir.model.r5.String.of(patientInstruction, _patientInstruction),
    timing = timing,
    asNeeded = dev.ohs.fhir.model.r5.Boolean.of(asNeeded, _asNeeded),
    asNeededFor = asNeededFor.orEmpty(),
    site = site,
    route = route,
    method = method,
    doseAndRate = doseAndRate.orEmpty(),
    maxDosePerPeriod = maxDosePerPeriod.orEmpty(),
    maxDosePerAdministration = maxDosePerAdministration,
    maxDosePerLifetime = maxDosePerLifetime,
  )

  companion object {
    // Does the reverse of toModel. Empty model lists become null, so a Dosage with no extensions
    // yields extension = null rather than an empty list, and toModel turns that back into an empty
    // list. This keeps a round trip stable. Each primitive wrapper is split into its value and
    // toElement(); when the wrapper itself is null, both halves are null.
    fun fromModel(model: Dosage) = DosageSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      sequence = model.sequence?.value,
      _sequence = model.sequence?.toElement(),
      text = model.text?.value,
      _text = model.text?.toElement(),
      additionalInstruction = model.additionalInstruction.ifEmpty { null },
      patientInstruction = model.patientInstruction?.value,
      _patientInstruction = model.patientInstruction?.toElement(),
      timing = model.timing,
      asNeeded = model.asNeeded?.value,
      _asNeeded = model.asNeeded?.toElement(),
      asNeededFor = model.asNeededFor.ifEmpty { null },
      site = model.site,
      route = model.route,
      method = model.method,
      doseAndRate = model.doseAndRate.ifEmpty { null },
      maxDosePerPeriod = model.maxDosePerPeriod.ifEmpty { null },
      maxDosePerAdministration = model.maxDosePerAdministration,
      maxDosePerLifetime = model.maxDosePerLifetime,
    )
  }
}
