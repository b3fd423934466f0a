/*
 * Converts a MedicationKnowledge.Regulatory.MaxDispense to and from a flat serializable form, with
 * each field's custom serializer attached. fromModel stores empty extension lists as null, and
 * toModel turns null back into empty lists. A round trip therefore keeps every field.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Duration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.MedicationKnowledge
import dev.ohs.fhir.model.r4.Quantity
import dev.ohs.fhir.model.r4.serializers.DurationSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.QuantitySerializer
import kotlinx.serialization.Serializable

/**
 * Quantity is the only property with no default. Decoding input that lacks it fails instead of
 * producing an instance.
 */
@Serializable
public data class MedicationKnowledgeRegulatoryMaxDispenseSurrogate(
    var id: String? = null,
    var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    @Serializable(with = QuantitySerializer::class)
    var quantity: Quantity,
    @Serializable(with = DurationSerializer::class)
    var period: Duration? = null,
) {
    /**
     * Null extension lists become empty lists because the model takes non-null lists. Id, quantity
     * and period are passed through as they are.
     */
    fun toModel(): MedicationKnowledge.Regulatory.MaxDispense =
        MedicationKnowledge.Regulatory.MaxDispense(
            id = id,
            extension = extension ?: emptyList(),
            modifierExtension = modifierExtension ?: emptyList(),
            quantity = quantity,
            period = period,
        )

    public companion object {
        // ifEmpty maps an empty list to null. For example, extension = [] is stored as null, and
        // toModel restores it as [].
        fun fromModel(model: MedicationKnowledge.Regulatory.MaxDispense): MedicationKnowledgeRegulatoryMaxDispenseSurrogate =
            MedicationKnowledgeRegulatoryMaxDispenseSurrogate(
                id = model.id,
                extension = model.extension.ifEmpty { null },
                modifierExtension = model.modifierExtension.ifEmpty { null },
                quantity = model.quantity,
                period = model.period,
            )
    }
}
