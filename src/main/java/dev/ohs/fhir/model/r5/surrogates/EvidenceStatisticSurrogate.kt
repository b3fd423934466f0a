/*
 * Converts between the Evidence.Statistic model and a flat, serializable surrogate that
 * kotlinx.serialization reads and writes. Each primitive field such as description or
 * numberOfEvents is held as a plain value plus an underscore-prefixed Element, following the FHIR
 * JSON convention of carrying a primitive's id and extensions separately. The two directions are
 * meant to pair up: decoding produces a surrogate and toModel builds the model from it, while
 * fromModel produces a surrogate that is then encoded. Lists are nullable here but non-null in the
 * model.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Annotation
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Evidence
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.UnsignedInt
import dev.ohs.fhir.model.r5.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.EvidenceStatisticAttributeEstimateSerializer
import dev.ohs.fhir.model.r5.serializers.EvidenceStatisticModelCharacteristicSerializer
import dev.ohs.fhir.model.r5.serializers.EvidenceStatisticSampleSizeSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import kotlinx.serialization.Serializable

@Serializable
public data class EvidenceStatisticSurrogate(
    public var id: String? = null,
    public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    public var description: String? = null,
    public var _description: Element? = null,
    public var note: List<@Serializable(with = AnnotationSerializer::class) Annotation>? = null,
    @Serializable(with = CodeableConceptSerializer::class)
    public var statisticType: CodeableConcept? = null,
    @Serializable(with = CodeableConceptSerializer::class)
    public var category: CodeableConcept? = null,
    @Serializable(with = QuantitySerializer::class)
    public var quantity: Quantity? = null,
    public var numberOfEvents: Int? = null,
    public var _numberOfEvents: Element? = null,
    public var numberAffected: Int? = null,
    public var _numberAffected: Element? = null,
    @Serializable(with = EvidenceStatisticSampleSizeSerializer::class)
    public var sampleSize: Evidence.Statistic.SampleSize? = null,
    public var attributeEstimate:
        List<
            @Serializable(with = EvidenceStatisticAttributeEstimateSerializer::class)
            Evidence.Statistic.AttributeEstimate
        >? = null,
    public var modelCharacteristic:
        List<
            @Serializable(with = EvidenceStatisticModelCharacteristicSerializer::class)
            Evidence.Statistic.ModelCharacteristic
        >? = null,
) {
    // Replaces each missing list with an empty list, so the model never sees null collections.
    // Markdown.of and UnsignedInt.of each receive a value together with its underscore Element, so
    // for example numberOfEvents = 5 is joined with the id and extensions held in _numberOfEvents.
    // Single complex fields such as quantity and sampleSize pass through unchanged.
    public fun toModel(): Evidence.Statistic =
        Evidence.Statistic(
            id = id,
            extension = extension ?: emptyList(),
            modifierExtension = modifierExtension ?: emptyList(),
            description = Markdown.of(description, _description),
            note = note ?: emptyList(),
            statisticType = statisticType,
            category = category,
            quantity = quantity,
            numberOfEvents = UnsignedInt.of(numberOfEvents, _numberOfEvents),
            numberAffected = UnsignedInt.of(numberAffected, _numberAffected),
            sampleSize = sampleSize,
            attributeEstimate = attributeEstimate ?: emptyList(),
            modelCharacteristic = modelCharacteristic ?: emptyList(),
        )

    public companion object {
        // Turns each empty model list into null through takeIf, so that encoding can omit the
        // property. An empty note list therefore becomes null here and comes back as an empty list
        // through toModel. Each primitive is read twice: its value goes to the plain field and
        // toElement goes to the underscore field. When the primitive itself is null, both fields
        // stay null.
        public fun fromModel(model: Evidence.Statistic): EvidenceStatisticSurrogate =
            EvidenceStatisticSurrogate(
                id = model.id,
                extension = model.extension.takeIf { it.isNotEmpty() },
                modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
                description = model.description?.value,
                _description = model.description?.toElement(),
                note = model.note.takeIf { it.isNotEmpty() },
                statisticType = model.statisticType,
                category = model.category,
                quantity = model.quantity,
                numberOfEvents = model.numberOfEvents?.value,
                _numberOfEvents = model.numberOfEvents?.toElement(),
                numberAffected = model.numberAffected?.value,
                _numberAffected = model.numberAffected?.toElement(),
                sampleSize = model.sampleSize,
                attributeEstimate = model.attributeEstimate.takeIf { it.isNotEmpty() },
                modelCharacteristic = model.modelCharacteristic.takeIf { it.isNotEmpty() },
            )
    }
}
