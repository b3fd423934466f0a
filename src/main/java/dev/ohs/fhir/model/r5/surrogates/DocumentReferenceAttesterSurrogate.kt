/*
 * Converts a document reference attester between its model form and a flat serializable form in
 * which the time is carried as a string plus a separate element field. toModel rebuilds the model
 * and turns absent extension lists into empty ones, while fromModel writes empty lists as null.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.DocumentReference.Attester
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Reference
import kotlinx.serialization.Serializable

@Serializable
public data class DocumentReferenceAttesterSurrogate(
  public var id: String? = null,
  public var extension: List<Extension>? = null,
  public var modifierExtension: List<Extension>? = null,
  public var mode: CodeableConcept,
  public var time: String? = null,
  public var _time: Element? = null,
  public var party: Reference? = null,
) {
  /**
   * The time string is parsed with FhirDateTime.fromString, then joined with _time by DateTime.of.
   */
  public fun toModel(): Attester = Attester(
      id = this.id,
      extension = this.extension ?: emptyList(),
      modifierExtension = this.modifierExtension ?: emptyList(),
      mode = this.mode,
      time = DateTime.of(FhirDateTime.fromString(this.time), this._time),
      party = this.party,
    )

  public companion object {
    // A null model time leaves both time and _time null.
    public fun fromModel(model: Attester): DocumentReferenceAttesterSurrogate =
        DocumentReferenceAttesterSurrogate(
          id = model.id,
          extension = model.extension.takeIf { it.isNotEmpty() },
          modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
          mode = model.mode,
          time = model.time?.value?.toString(),
          _time = model.time?.toElement(),
          party = model.party,
        )
  }
}
