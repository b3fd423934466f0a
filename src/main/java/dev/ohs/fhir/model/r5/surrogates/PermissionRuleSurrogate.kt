/*
 * Converts a Permission.Rule to and from a flat, serializable form for kotlinx.serialization. The
 * enumerated rule type is stored as a plain code string plus a separate `_type` Element. Lists
 * that are empty in the model become null here, and null lists here become empty in the model, so
 * a round trip keeps the same contents.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Permission
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.PermissionRuleActivitySerializer
import dev.ohs.fhir.model.r5.serializers.PermissionRuleDataSerializer
import kotlinx.serialization.Serializable

@Serializable
data class PermissionRuleSurrogate(
    var id: String? = null,
    var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var type: String? = null,
    var _type: Element? = null,
    var data: List<@Serializable(with = PermissionRuleDataSerializer::class) Permission.Rule.Data>? = null,
    var activity: List<@Serializable(with = PermissionRuleActivitySerializer::class) Permission.Rule.Activity>? = null,
    var limit: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
) {
    /**
     * The type is rebuilt only when the code string is present, so a `_type` without a code is
     * dropped. Missing lists become empty lists.
     */
    fun toModel(): Permission.Rule {
        return Permission.Rule(
            id,
            this.extension ?: emptyList(),
            modifierExtension ?: emptyList(),
            type?.let { Enumeration.of(Permission.ConsentProvisionType.fromCode(it), _type) },
            data ?: emptyList(),
            activity ?: emptyList(),
            limit ?: emptyList(),
        )
    }

    companion object {
        /**
         * Empty model lists are stored as null rather than as empty lists. The type is split into
         * its code and its element part, and both are null when the model has no type.
         */
        fun fromModel(model: Permission.Rule) = PermissionRuleSurrogate(
            model.id,
            model.extension.ifEmpty { null },
            model.modifierExtension.ifEmpty { null },
            model.type?.value?.code,
            model.type?.toElement(),
            model.data.ifEmpty { null },
            model.activity.ifEmpty { null },
            model.limit.ifEmpty { null },
        )
    }
}
