/*
 * Mirrors MedicationKnowledge.Kinetics as a kotlinx-serializable class and converts in both
 * directions. fromModel stores empty lists as null, and toModel turns null back into empty lists,
 * so a model survives a round trip unchanged.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Duration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.MedicationKnowledge
import dev.ohs.fhir.model.r4b.Quantity
import dev.ohs.fhir.model.r4b.serializers.DurationSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.QuantitySerializer
import kotlinx.serialization.Serializable

/**
 * Each list element and halfLifePeriod are encoded with the named custom serializers. Every field
 * defaults to null, so absent JSON keys decode as null.
 */
@Serializable
public data class MedicationKnowledgeKineticsSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var areaUnderCurve: List<@Serializable(with = QuantitySerializer::class) Quantity>? = null,
  public var lethalDose50: List<@Serializable(with = QuantitySerializer::class) Quantity>? = null,
  @Serializable(with = DurationSerializer::class) public var halfLifePeriod: Duration? = null,
) {
  /**
   * orEmpty turns a missing list into an empty one, for example a null lethalDose50 becomes
   * emptyList(). id and halfLifePeriod pass through as they are.
   */
  public fun toModel(): MedicationKnowledge.Kinetics =
    MedicationKnowledge.Kinetics(
      id = this.id,
      extension = this.extension.orEmpty(),
      modifierExtension = this.modifierExtension.orEmpty(),
      areaUnderCurve = this.areaUnderCurve.orEmpty(),
      lethalDose50 = this.lethalDose50.orEmpty(),
      halfLifePeriod = this.halfLifePeriod,
    )

  public companion object {
    // ifEmpty { null } turns an empty areaUnderCurve into null. Because that null matches the
    // field's default, kotlinx leaves it out when encoding under its default settings.
    public fun fromModel(model: MedicationKnowledge.Kinetics): MedicationKnowledgeKineticsSurrogate
        = MedicationKnowledgeKineticsSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      areaUnderCurve = model.areaUnderCurve.ifEmpty { null },
      lethalDose50 = model.lethalDose50.ifEmpty { null },
      halfLifePeriod = model.halfLifePeriod,
    )
  }
}
