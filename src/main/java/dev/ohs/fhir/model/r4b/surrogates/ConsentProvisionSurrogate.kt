/*
 * Converts between the Consent.Provision model and a flat serializable surrogate: decoding fills
 * the surrogate and toModel builds the model, while fromModel builds a surrogate from a model for
 * encoding. Lists missing from the wire form become empty lists in the model, and empty model
 * lists become null in the surrogate. The type code and its _type element travel as two separate
 * fields and are joined into a single Enumeration. Nested provisions use
 * ConsentProvisionSerializer, so a provision can contain provisions to any depth.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Coding
import dev.ohs.fhir.model.r4b.Consent
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.CodingSerializer
import dev.ohs.fhir.model.r4b.serializers.ConsentProvisionActorSerializer
import dev.ohs.fhir.model.r4b.serializers.ConsentProvisionDataSerializer
import dev.ohs.fhir.model.r4b.serializers.ConsentProvisionSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.PeriodSerializer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class_ property carries the serial name "class" because class is a Kotlin keyword and cannot
 * be used as a property name.
 */
@Serializable
internal data class ConsentProvisionSurrogate(
    var id: String?=null,
    var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>?=null,
    var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>?=null,
    var type: String?=null,
    var _type: Element?=null,
    @Serializable(with = PeriodSerializer::class) var period: Period?=null,
    var actor: List<@Serializable(with = ConsentProvisionActorSerializer::class) Consent.Provision.Actor>?=null,
    var action: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>?=null,
    var securityLabel: List<@Serializable(with = CodingSerializer::class) Coding>?=null,
    var purpose: List<@Serializable(with = CodingSerializer::class) Coding>?=null,
    @SerialName("class")
    var class_: List<@Serializable(with = CodingSerializer::class) Coding>?=null,
    var code: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>?=null,
    @Serializable(with = PeriodSerializer::class) var dataPeriod: Period?=null,
    var data: List<@Serializable(with = ConsentProvisionDataSerializer::class) Consent.Provision.Data>?=null,
    var provision: List<@Serializable(with = ConsentProvisionSerializer::class) Consent.Provision>?=null
) {
    /**
     * The type enumeration is built only when the type string is present, so a _type element that
     * arrives without a type code is dropped. For example, type "permit" with _type holding an
     * extension becomes Enumeration.of(fromCode("permit"), that element).
     */
    fun toModel(): Consent.Provision =
        Consent.Provision(
            id = id,
            extension = extension.orEmpty(),
            modifierExtension = modifierExtension.orEmpty(),
            type = type?.let { Enumeration.of(Consent.ConsentProvisionType.fromCode(it), _type) },
            period = period,
            actor = actor.orEmpty(),
            action = action.orEmpty(),
            securityLabel = securityLabel.orEmpty(),
            purpose = purpose.orEmpty(),
            class_ = class_.orEmpty(),
            code = code.orEmpty(),
            dataPeriod = dataPeriod,
            data = data.orEmpty(),
            provision = provision.orEmpty()
        )
    companion object {
        // The reverse of toModel: type is split into its code and its element, and each empty list
        // becomes null. An empty actor list therefore becomes null here, and orEmpty() in toModel
        // turns it back into an empty list.
        fun fromModel(model: Consent.Provision): ConsentProvisionSurrogate =
            ConsentProvisionSurrogate(
                id = model.id,
                extension = model.extension.ifEmpty { null },
                modifierExtension = model.modifierExtension.ifEmpty { null },
                type = model.type?.value?.code,
                _type = model.type?.toElement(),
                period = model.period,
                actor = model.actor.ifEmpty { null },
                action = model.action.ifEmpty { null },
                securityLabel = model.securityLabel.ifEmpty { null },
                purpose = model.purpose.ifEmpty { null },
                class_ = model.class_.ifEmpty { null },
                code = model.code.ifEmpty { null },
                dataPeriod = model.dataPeriod,
                data = model.data.ifEmpty { null },
                provision = model.provision.ifEmpty { null }
            )
    }
}
