/*
 * Converts a Composition.Attester to and from a flat serializable form, following the FHIR JSON
 * convention of splitting each primitive field into a string value and an underscore-named Element
 * that holds its id and extensions. toModel rebuilds the model by pairing each value with its
 * element, and fromModel splits them apart again.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Composition
import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class CompositionAttesterSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var mode: String? = null,
  public var _mode: Element? = null,
  public var time: String? = null,
  public var _time: Element? = null,
  public var party: @Serializable(with = ReferenceSerializer::class) Reference? = null,
) {
  /**
   * Absent extension lists become empty lists here, so the model never holds null lists. The mode
   * is required: `mode!!` throws a NullPointerException when the value string is missing, even if
   * _mode is present.
   */
  public fun toModel(): Composition.Attester =
    Composition.Attester(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      mode =
        Enumeration.of(
          value = Composition.CompositionAttestationMode.fromCode(mode!!),
          element = _mode,
        ),
      time = DateTime.of(value = FhirDateTime.fromString(time), element = _time),
      party = party,
    )

  public companion object {
    // Time is optional, so when model.time is null both the time string and _time stay null.
    public fun fromModel(model: Composition.Attester): CompositionAttesterSurrogate =
      CompositionAttesterSurrogate(
        id = model.id,
        // Empty extension lists are written as absent fields.
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        mode = model.mode.value?.code,
        _mode = model.mode.toElement(),
        time = model.time?.value?.toString(),
        _time = model.time?.toElement(),
        party = model.party,
      )
  }
}
