/*
 * Mirrors Dosage.DoseAndRate as a kotlinx-serializable class, routing each nested field through
 * its own serializer. toModel and fromModel convert in both directions, mapping a null extension
 * list to an empty one and an empty list back to null.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Dosage
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.DosageDoseAndRateDoseSerializer
import dev.ohs.fhir.model.r4b.serializers.DosageDoseAndRateRateSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class DosageDoseAndRateSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class) public var type: CodeableConcept? = null,
  @Serializable(with = DosageDoseAndRateDoseSerializer::class) public var dose: Dosage.DoseAndRate.Dose? = null,
  @Serializable(with = DosageDoseAndRateRateSerializer::class) public var rate: Dosage.DoseAndRate.Rate? = null,
) {
  /**
   * A null extension list becomes an empty list, and the other fields pass through unchanged, so
   * the model gets the same object references.
   */
  public fun toModel(): Dosage.DoseAndRate = 
    Dosage.DoseAndRate(
      id = this.id,
      extension = this.extension.orEmpty(),
      type = this.type,
      dose = this.dose,
      rate = this.rate
    )

  public companion object {
    // takeIf turns an empty extension list into null, reversing toModel, so a model with no
    // extensions round-trips to an empty list.
    public fun fromModel(model: Dosage.DoseAndRate): DosageDoseAndRateSurrogate =
      DosageDoseAndRateSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        type = model.type,
        dose = model.dose,
        rate = model.rate
      )
  }
}
