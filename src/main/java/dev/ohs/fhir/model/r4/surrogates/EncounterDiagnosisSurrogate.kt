/*
 * Converts an encounter diagnosis to and from a flat serializable form. Rank is split into a plain
 * Int and an Element that carries its metadata. Extension lists that are empty in the model become
 * null here, and null lists become empty again on the way back.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Encounter
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.PositiveInt
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Condition has no default, so input that lacks it fails to decode.
 */
@Serializable
public data class EncounterDiagnosisSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  @Serializable(ReferenceSerializer::class) public var condition: Reference,
  @Serializable(CodeableConceptSerializer::class) public var use: CodeableConcept? = null,
  public var rank: Int? = null,
  public var _rank: Element? = null,
) {
  /**
   * Rank is rebuilt from the number and its element together, through PositiveInt.of.
   */
  public fun toModel(): Encounter.Diagnosis = Encounter.Diagnosis(
    id,
    extension ?: emptyList(),
    modifierExtension ?: emptyList(),
    condition,
    use,
    PositiveInt.of(rank, _rank),
  )

  public companion object {
    // A model with no rank sets both rank and _rank to null.
    public fun fromModel(model: Encounter.Diagnosis): EncounterDiagnosisSurrogate = EncounterDiagnosisSurrogate(
      id = model.id,
      extension = model.extension.takeIf { it.isNotEmpty() },
      modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
      condition = model.condition,
      use = model.use,
      rank = model.rank?.value,
      _rank = model.rank?.toElement(),
    )
  }
}
