package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.serializers.AddressSerializer
import dev.ohs.fhir.model.r5.serializers.AgeSerializer
import dev.ohs.fhir.model.r5.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r5.serializers.AttachmentSerializer
import dev.ohs.fhir.model.r5.serializers.AvailabilitySerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.CodingSerializer
import dev.ohs.fhir.model.r5.serializers.ContactDetailSerializer
import dev.ohs.fhir.model.r5.serializers.ContactPointSerializer
import dev.ohs.fhir.model.r5.serializers.CountSerializer
import dev.ohs.fhir.model.r5.serializers.DataRequirementSerializer
import dev.ohs.fhir.model.r5.serializers.DistanceSerializer
import dev.ohs.fhir.model.r5.serializers.DosageSerializer
import dev.ohs.fhir.model.r5.serializers.DoubleSerializer
import dev.ohs.fhir.model.r5.serializers.DurationSerializer
import dev.ohs.fhir.model.r5.serializers.ExpressionSerializer
import dev.ohs.fhir.model.r5.serializers.ExtendedContactDetailSerializer
import dev.ohs.fhir.model.r5.serializers.HumanNameSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.LocalTimeSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.MoneySerializer
import dev.ohs.fhir.model.r5.serializers.ParameterDefinitionSerializer
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import dev.ohs.fhir.model.r5.serializers.RangeSerializer
import dev.ohs.fhir.model.r5.serializers.RatioRangeSerializer
import dev.ohs.fhir.model.r5.serializers.RatioSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.RelatedArtifactSerializer
import dev.ohs.fhir.model.r5.serializers.SampledDataSerializer
import dev.ohs.fhir.model.r5.serializers.SignatureSerializer
import dev.ohs.fhir.model.r5.serializers.TimingSerializer
import dev.ohs.fhir.model.r5.serializers.TriggerDefinitionSerializer
import dev.ohs.fhir.model.r5.serializers.UsageContextSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.GeneratedSerializer

@Serializable
internal class ElementDefinitionExampleValueSurrogate {
  /**
   * HIDDEN makes this object impossible to reference from Kotlin source, so callers must get the
   * serializer through the class's serializer lookup rather than naming `$serializer` directly.
   */
  @Deprecated(
    level = DeprecationLevel.HIDDEN,
    message = "This synthesized declaration should not be used directly",
  )
  /**
   * Implementing GeneratedSerializer lets the serialization runtime ask this object for its
   * per-element serializers through childSerializers.
   */
  object `$serializer` : GeneratedSerializer<ElementDefinitionExampleValueSurrogate> {
    // One nullable serializer per primitive value and its Element extension, then one per complex value type.
    override fun childSerializers(): Array<KSerializer<*>> {
      // Each entry's position in this array is its element index, so the entries must stay in the
      // same order as the class's serial elements. Indices 0 to 39 hold 20 value/Element pairs,
      // with each value at an even index and its Element right after it (the Boolean sits at 2 and
      // its Element at 3). Indices 40 to 73 hold the 34 complex types, from Address through Meta.
      // Inserting or moving one entry shifts every later index. Every entry is wrapped in
      // nullable, so each slot accepts a null value. A new array is built on every call, so a
      // caller that changes the returned array does not affect later calls.
      return arrayOf(
        String.serializer().nullable,
        Element.serializer().nullable,
        Boolean.serializer().nullable,
        Element.serializer().nullable,
        String.serializer().nullable,
        Element.serializer().nullable,
        String.serializer().nullable,
        Element.serializer().nullable,
        String.serializer().nullable,
        Element.serializer().nullable,
        String.serializer().nullable,
        Element.serializer().nullable,
        DoubleSerializer.nullable,
        Element.serializer().nullable,
        String.serializer().nullable,
        Element.serializer().nullable,
        String.serializer().nullable,
        Element.serializer().nullable,
        Int.serializer().nullable,
        Element.serializer().nullable,
        String.serializer().nullable,
        Element.serializer().nullable,
        String.serializer().nullable,
        Element.serializer().nullable,
        String.serializer().nullable,
        Element.serializer().nullable,
        Int.serializer().nullable,
        Element.serializer().nullable,
        String.serializer().nullable,
        Element.serializer().nullable,
        LocalTimeSerializer.nullable,
        Element.serializer().nullable,
        Int.serializer().nullable,
        Element.serializer().nullable,
        String.serializer().nullable,
        Element.serializer().nullable,
        String.serializer().nullable,
        Element.serializer().nullable,
        String.serializer().nullable,
        Element.serializer().nullable,
        AddressSerializer.nullable,
        AgeSerializer.nullable,
        AnnotationSerializer.nullable,
        AttachmentSerializer.nullable,
        CodeableConceptSerializer.nullable,
        CodeableReferenceSerializer.nullable,
        CodingSerializer.nullable,
        ContactPointSerializer.nullable,
        CountSerializer.nullable,
        DistanceSerializer.nullable,
        DurationSerializer.nullable,
        HumanNameSerializer.nullable,
        IdentifierSerializer.nullable,
        MoneySerializer.nullable,
        PeriodSerializer.nullable,
        QuantitySerializer.nullable,
        RangeSerializer.nullable,
        RatioSerializer.nullable,
        RatioRangeSerializer.nullable,
        ReferenceSerializer.nullable,
        SampledDataSerializer.nullable,
        SignatureSerializer.nullable,
        TimingSerializer.nullable,
        ContactDetailSerializer.nullable,
        DataRequirementSerializer.nullable,
        ExpressionSerializer.nullable,
        ParameterDefinitionSerializer.nullable,
        RelatedArtifactSerializer.nullable,
        TriggerDefinitionSerializer.nullable,
        UsageContextSerializer.nullable,
        AvailabilitySerializer.nullable,
        ExtendedContactDetailSerializer.nullable,
        DosageSerializer.nullable,
        MetaSerializer.nullable,
      )
    }
  }
}
