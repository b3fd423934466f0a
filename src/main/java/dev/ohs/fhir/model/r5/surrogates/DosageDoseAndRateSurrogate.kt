/*
 * Holds a Dosage.DoseAndRate in nullable, serializable form and converts it both ways, with the
 * named serializers handling each field; only the extension list changes during conversion.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Dosage
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.DosageDoseAndRateDoseSerializer
import dev.ohs.fhir.model.r5.serializers.DosageDoseAndRateRateSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class DosageDoseAndRateSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  public var type: CodeableConcept? = null,
  @Serializable(with = DosageDoseAndRateDoseSerializer::class)
  public var dose: Dosage.DoseAndRate.Dose? = null,
  @Serializable(with = DosageDoseAndRateRateSerializer::class)
  public var rate: Dosage.DoseAndRate.Rate? = null,
) {
  /**
   * A null extension list becomes empty, so the model never holds null there, while the other
   * fields pass through unchanged.
   */
  fun toModel(): Dosage.DoseAndRate =
    Dosage.DoseAndRate(
      id = id,
      extension = extension.orEmpty(),
      type = type,
      dose = dose,
      rate = rate,
    )

  companion object {
    // An empty extension list becomes null, so the surrogate carries null rather than an empty
    // list, and toModel turns it back into an empty list.
    fun fromModel(model: Dosage.DoseAndRate): DosageDoseAndRateSurrogate =
      DosageDoseAndRateSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        type = model.type,
        dose = model.dose,
        rate = model.rate,
      )
  }
}
