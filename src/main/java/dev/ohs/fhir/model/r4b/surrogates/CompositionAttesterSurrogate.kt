/*
 * Converts a Composition.Attester to and from a flat serializable form. Mode and time travel as
 * plain strings beside the _mode and _time Element fields, which hold each value's own id and
 * extensions. toModel joins each pair back into an Enumeration or DateTime, and fromModel splits
 * them apart again.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Composition
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class CompositionAttesterSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  public var mode: String? = null,
  public var _mode: Element? = null,
  public var time: String? = null,
  public var _time: Element? = null,
  @Serializable(ReferenceSerializer::class) public var party: Reference? = null,
) {
  /**
   * A null mode makes the !! throw, so mode must be set before this call. Null extension lists
   * become empty lists.
   */
  public fun toModel(): Composition.Attester = Composition.Attester(id, extension ?: listOf(),
      modifierExtension ?: listOf(),
      Enumeration.of(Composition.CompositionAttestationMode.fromCode(mode!!), _mode),
      DateTime.of(FhirDateTime.fromString(time), _time), party)

  public companion object {
    // Empty extension lists are stored as null, so a list that was empty and one that was absent
    // both come back from toModel as an empty list.
    public fun fromModel(model: Composition.Attester): CompositionAttesterSurrogate =
        CompositionAttesterSurrogate(model.id, model.extension.ifEmpty {
          null
        }, model.modifierExtension.ifEmpty {
          null
        }, model.mode.value?.code, model.mode.toElement(), model.time?.value?.toString(),
            model.time?.toElement(), model.party)
  }
}
