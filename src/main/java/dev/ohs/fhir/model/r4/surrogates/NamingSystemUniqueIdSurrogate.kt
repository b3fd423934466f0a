/*
 * Mirrors the JSON shape of a naming-system unique identifier, where each primitive is split into
 * a plain value and an underscore-prefixed Element that holds that value's id and extensions.
 * kotlinx.serialization decodes JSON into this surrogate, and toModel then merges each pair into
 * NamingSystem.UniqueId. fromModel splits the model back into pairs before encoding.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.NamingSystem
import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.PeriodSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class NamingSystemUniqueIdSurrogate (
    var id: String? = null,
    var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var type: String? = null,
    var _type: Element? = null,
    var value: String? = null,
    var _value: Element? = null,
    var preferred: Boolean? = null,
    var _preferred: Element? = null,
    var comment: String? = null,
    var _comment: Element? = null,
    @Serializable(with = PeriodSerializer::class) var period: Period? = null
) {

    /**
     * Absent extension lists become empty lists, so the model never holds null lists.
     */
    fun toModel() = NamingSystem.UniqueId(
        id = id,
        extension = extension ?: emptyList(),
        modifierExtension = modifierExtension ?: emptyList(),
        type = Enumeration.of(NamingSystem.NamingSystemIdentifierType.fromCode(type!!), _type),
        value = dev.ohs.fhir.model.r4.String.of(value, _value)!!,
        preferred = dev.ohs.fhir.model.r4.Boolean.of(preferred, _preferred),
        comment = dev.ohs.fhir.model.r4.String.of(comment, _comment),
        period = period
    )

    companion object {

        fun fromModel(model: NamingSystem.UniqueId) = NamingSystemUniqueIdSurrogate(
            id = model.id,
            extension = model.extension.ifEmpty { null },
            modifierExtension = model.modifierExtension.ifEmpty { null },
            type = model.type.value?.code,
            _type = model.type.toElement(),
            value = model.value.value,
            _value = model.value.toElement(),
            preferred = model.preferred?.value,
            _preferred = model.preferred?.toElement(),
            comment = model.comment?.value,
            _comment = model.comment?.toElement(),
            period = model.period
        )
    }
}
